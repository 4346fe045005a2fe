package io.flutter.plugin.common;

/** Stand-in of Flutter's standard codec (no encoding here). */
public class StandardMessageCodec implements MessageCodec<Object> {
    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();
}

package io.flutter.plugin.common;

/** Stand-in of Flutter's message codec: the stand-in messenger moves objects without encoding. */
public interface MessageCodec<T> {
}

package com.adop.sdk.defined;

/** Small working replacement of the SDK's constants: the kinds of failed load. */
public class ADS {
    public enum LOGTYPE {
        TYPE_NOFILL("nofill"),
        TYPE_FAIL("fail");

        private final String name;

        LOGTYPE(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}

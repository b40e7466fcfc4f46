// Stand-in for the legacy ads API's mediation server parameters, written from its caller
// (unnamed.ServerParameters), as its field annotation Parameter (name, required).
package com.google.ads.mediation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public abstract class MediationServerParameters {
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface Parameter {
        String name();

        boolean required();
    }
}

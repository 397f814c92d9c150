// Platform stand-in.
package com.dalralix.api;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface Configurable {
	String value();
	boolean hidden() default false;
}

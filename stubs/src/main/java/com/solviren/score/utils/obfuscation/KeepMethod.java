// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.utils.obfuscation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a method whose name must be kept (it is called by the library or by reflection). */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface KeepMethod {
}

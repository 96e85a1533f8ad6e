// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.utils.obfuscation;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface KeepMethod {
}

/*
 * Declares an empty public class with no fields or methods.
 */
package hehehe;

public class BoneStub {
}

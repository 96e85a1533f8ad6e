package hehehe;

/**
 * One face of a model element; only held by ModelElement, nothing reads it.
 */
public class ModelFace {
}

package hehehe;

/**
 * The faces of a ModelElement2; only held by it, nothing reads them.
 */
public class ModelFaces {
}

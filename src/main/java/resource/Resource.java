package resource;

/**
 * A decoded or transformed value of type Z.
 */
public interface Resource<Z> {
}

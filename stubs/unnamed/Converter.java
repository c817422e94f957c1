package unnamed;

/** Stands in for the converter DispatchFunction's apply (its other variants) hands a Message to. */
public interface Converter {
    Object convert(Message message);
}

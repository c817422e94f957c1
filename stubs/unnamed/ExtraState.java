package unnamed;

/**
 * Stands in for the fourth value MultiTask 7's constructor is handed and does not keep.
 */
public class ExtraState {
}

package unnamed;

/** Stands in for the content scope ComposableLambdaWrapper's text body (tag 2) is given; it reads no member. */
public interface DrawableHolder {
}

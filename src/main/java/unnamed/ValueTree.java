/*
 * Holds a list of ValueHolder2 entries and reads them back as strings or nested string lists. The
 * varargs constructor keeps a fixed-size list backed by the given array, while the List
 * constructor keeps an unmodifiable view of the caller's list. ofLists builds a tree with exactly
 * one root holder wrapping one holder per input. Equality and hashing depend only on the values
 * list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public final class ValueTree {

    public final List values;

    public ValueTree(ValueHolder2... values) {
        this.values = Arrays.asList( values );
    }

    public ValueTree(List values) {
        this.values = Collections.unmodifiableList(values);
    }

    public static ValueTree of(Object value) {
        return new ValueTree(new ValueHolder2(value));
    }

    public static ValueTree ofLists(Object... lists) {
        // Each argument is first turned into a list by ValueMapper with 10.
        List< List > asLists = (List) Arrays.stream(lists).map(new ValueMapper((byte) 10)).collect(Collectors.toList());

        List< ValueHolder2 > listsAsValueHolders = new ArrayList<>(asLists.size());
        for (List list : asLists) {
            // An empty list becomes a holder of the empty string, and a one-element list a holder
            // of that element, or of the empty string when it is null. Longer lists become a
            // holder of their elements mapped through ValueMapper with 11 and then 9. Inputs of
            // sizes 0, 1 and 2 give a root with three holders.
            if (list.isEmpty()) {
                listsAsValueHolders.add(new ValueHolder2(""));
            }
            else {
                if (list.size() == 1) {
                    Object value = list.get(0);
                    listsAsValueHolders.add(new ValueHolder2(value != null ? value : ""));
                }
                else {
                    List< ValueHolder2 > children = (List) list.stream().map(new ValueMapper((byte) 11)).map(new ValueMapper((byte) 9)).collect(Collectors.toList());
                    ValueHolder2 valueHolder = new ValueHolder2(children);
                    listsAsValueHolders.add(valueHolder);
                }
            }
        }
        ValueHolder2 root = new ValueHolder2(listsAsValueHolders);
        return new ValueTree( root);
    }

    public List toStringList() {
        if (values.isEmpty()) {
            return Collections.emptyList();
        }
        List< String > stringValues = new ArrayList<>( values.size() );
        for (Object valueObject : values) {
            ValueHolder2 valueHolder = (ValueHolder2) valueObject;
            // Blank holders yield an empty string and holders with a null value are skipped, so
            // the result can be shorter than values.
            if ( valueHolder.blank ) {
                stringValues.add("");
            }
            else {
                Object rawValue = valueHolder.value;
                if (rawValue != null) {
                    stringValues.add(rawValue.toString());
                }
            }
        }
        return stringValues;
    }

    /**
     * Reads only the first holder: blank gives an empty string and a value gives its toString.
     * Otherwise it returns the first child's value, or an empty string when there are no children
     * or that value is null.
     */
    public String firstString() {
        if (values.isEmpty()) {
            return "";
        }
        ValueHolder2 value = (ValueHolder2) values.get(0);
        if (value.blank) {
            return "";
        }
        if (value.value != null) {
            return value.value.toString();
        }
        if (value.children == null || value.children.isEmpty()) {
            return "";
        }
        ValueHolder2 first = (ValueHolder2) value.children.get(0);
        return first.value != null ? first.value.toString() : "";
    }

    public List firstValues() {
        ValueListFunction toList = new ValueListFunction((byte) 20);
        if (values.isEmpty()) {
            return Collections.emptyList();
        }
        ValueHolder2 v = (ValueHolder2) values.get(0);
        Collection children = v.children;
        // Children take precedence over value and blank; each child is mapped with
        // ValueListFunction 20 and filtered by NonEmptyPredicate 3.
        if (children != null) {
            return (List) children.stream().map(new ValueMapper(toList)).filter(new NonEmptyPredicate((byte) 3)).collect(Collectors.toList());
        }
        Object value = v.value;
        if (value != null) {
            String text = value.toString();
            // An empty string gives a list holding one empty list, so the outer list still has one
            // entry; "ab" gives [[ab]].
            return Collections.singletonList(text.isEmpty() ? Collections.emptyList() : Collections.singletonList(text));
        }
        if (v.blank) {
            return Collections.singletonList(Collections.emptyList());
        }
        return Collections.emptyList();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ValueTree valueTree = (ValueTree) o;
        return Objects.equals(values, valueTree.values);
    }

    @Override
    public int hashCode() {
        return Objects.hash(values);
    }
}

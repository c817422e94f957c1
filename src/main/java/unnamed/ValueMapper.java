/*
 * One Function class whose conversion is chosen by the tag byte fixed at construction. Each tag
 * casts the input to the type that tag expects, and a wrong type throws ClassCastException. Tags
 * 12, 13 and 14 work together: case 12 builds mappers with tags 13 and 14 inside a stream.
 */
package unnamed;

import ezvcard.parameter.AddressType;
import ezvcard.parameter.EmailType;
import ezvcard.parameter.TelephoneType;
import ezvcard.parameter.VCardParameters;
import ezvcard.property.Address;
import ezvcard.property.Agent;
import ezvcard.property.Email;
import ezvcard.property.Telephone;
import ezvcard.property.VCardProperty;
import ezvcard.util.CaseClasses;
import ezvcard.util.ListMultimap;
import ezvcard.util.SupportedVersionsHelper;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Function;
import java.util.stream.Collectors;

public final class ValueMapper implements Function {
    public final byte tag;

    public ValueMapper(EmptyKey workKey0) {
        // A mapper built from an EmptyKey always runs case 12.
        this.tag = 12;
    }

    public ValueMapper(byte tag) {
        this.tag = tag;
    }

    @Override
    public final Object apply(Object input) {
        // Tags 1, 2, 3, 7, 15, 17, 22, 23, 26 and 28, and any tag not listed, pass the input to
        // static helpers of the vCard library; the other tags convert the input here.
        switch (this.tag) {
            case 0:
                return ((AddressType) input).getValue();
            case 1:
                return Address.c((String) input);
            case 2:
                return Agent.c((Map.Entry) input);
            case 3:
                return CaseClasses.a((Field) input);
            case 4:
                // Returns a read-only view, so later changes to the source list still show through
                // it.
                return Collections.unmodifiableList((List) input);
            case 5: {
                Property prop = (Property) input;
                if (prop instanceof PlainTextProperty) {
                    return ((PlainTextProperty) prop).getText();
                }
                // A text property gives its text, a "br" element gives a line break, and anything
                // else gives an empty string.
                if (prop.isType("br")) {
                    return "\n";
                }
                return "";
            }
            case 6:
                return ((EmailType) input).getValue();
            case 7:
                return Email.c((String) input);
            case 8:
                // Uses the case rules of the default locale.
                return ((String) input).toLowerCase();
            case 9:
                return new ValueHolder2(input);
            case 10:
                // Lists pass through unchanged; any other value, null included, becomes a
                // one-element list.
                if (input instanceof List) {
                    return (List) input;
                }
                return Collections.singletonList(input);
            case 11:
                return (input != null) ? input : "";
            case 12: {
                ValueHolder2 v = (ValueHolder2) input;
                List<String> result;

                // The order of checks is: an empty holder gives an empty list, then a non-null
                // single value is used, then the values collection; if none of these applies, the
                // result is null.
                if (v.isEmpty) {
                    result = Collections.emptyList();
                } else {
                    Object single = v.value;
                    if (single != null) {
                        String str = single.toString();
                        // The single value is turned into text, so "x" gives ["x"] while "" gives
                        // [].
                        result = str.isEmpty() ? Collections.emptyList() : Collections.singletonList(str);
                    } else {
                        Collection<?> values = v.values;
                        if (values != null) {
                            // Each holder in values becomes its value, or "" when the holder is
                            // empty, is filtered by NonEmptyPredicate, and is then turned into a
                            // string.
                            result = (List<String>) values.stream()
                                .map(new ValueMapper((byte) 13))
                                .filter(new NonEmptyPredicate((byte) 4))
                                .map(new ValueMapper((byte) 14))
                                .collect(Collectors.toList());
                            // A result of exactly one empty string collapses to an empty list.
                            if (result.size() == 1 && result.get(0).isEmpty()) {
                                result = Collections.emptyList();
                            }
                        } else {
                            result = null;
                        }
                    }
                }
                return result;
            }
            case 13: {
                ValueHolder2 v = (ValueHolder2) input;
                return !v.isEmpty ? v.value : "";
            }
            case 14:
                return input.toString();
            case 15:
                return ListMultimap.a(input);
            case 16:
                return ((List<?>) input).stream();
            case 17:
                return ListMultimap.b(input);
            case 18: {
                Property prop = (Property) input;
                StringBuilder sb = StringBuilders.newBuilder();
                // The property writes itself into a fresh builder, and the builder's text is
                // returned.
                prop.writeTo(Room.wrap(sb));
                return StringBuilders.build(sb);
            }
            case 19:
                return ((Class<?>) input).getName();
            case 20: {
                BufferHolder bh = (BufferHolder) input;
                String result = StringBuilders.build(bh.buffer);
                // The buffer field is cleared once its text has been built.
                bh.buffer = null;
                return result;
            }
            case 21:
                // Cases 21 and 24 return a new map on every call.
                return new WeakHashMap();
            case 22:
                return SupportedVersionsHelper.c((Field) input);
            case 23:
                return SupportedVersionsHelper.d((SupportedVersions) input);
            case 24:
                return new HashMap();
            case 25:
                return ((TelephoneType) input).getValue();
            case 26:
                return Telephone.d((String) input);
            case 27:
                return ((VCardProperty) input).copy();
            case 28:
                return VCardParameters.g((Map.Entry) input);
            default:
                return VCardParameters.n((String) input);
        }
    }
}

/*
 * Carries one WeightValue into ValueState nodes: createState makes a node holding it, and
 * applyState overwrites the weight on an existing node. equals compares the whole WeightValue,
 * while hashCode hashes only its amount.
 */
package unnamed;

public final class ValueHolder extends StatefulValue
{
    public final WeightValue value;

    public ValueHolder(WeightValue value)
    {
        this.value = value;
    }

    @Override
    public final ModifierNode createState()
    {
        ValueState state = new ValueState();
        state.weight = value;
        return state;
    }

    @Override
    public final boolean equals(Object object)
    {
        if(this == object)
        {
            return true;
        }
        // A non-ValueHolder, or null, becomes null here and compares unequal.
        ValueHolder value = object instanceof ValueHolder ? (ValueHolder) object : null;

        if(value == null)
        {
            return false;
        }

        return this.value.equals(value.value);
    }

    @Override
    public final void applyState(ModifierNode state)
    {
        ((ValueState) state).weight = value;
    }

    @Override
    public final int hashCode()
    {
        // Only the float amount feeds the hash, and value must be non-null.
        return Float.hashCode(value.amount);
    }
}

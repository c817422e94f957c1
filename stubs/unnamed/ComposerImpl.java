package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;

/**
 * Stands in for Compose's ComposerImpl: a plain composer that runs the content it is given, keeps
 * remembered values between passes and records a tree of UiNodes for the caller to read. Nothing is
 * skipped (shouldExecute is always true) and there are no restart scopes (endRestartGroup returns
 * null): a Composition re-runs its whole content after every action.
 *
 * Slots are addressed by the path of group keys leading to them and their index within the group,
 * so a value stays with its group when a branch around it flips; the values of a group that a pass
 * does not run are forgotten (and its effects cancelled), as Compose forgets what leaves the
 * composition.
 */
public final class ComposerImpl implements Composer {
    /** The composition this composer runs for; effects run on its scope. */
    public final Composition composition;
    /** True while the current pass is the first; callers choose createNode or useNode by it. */
    public boolean inserting = true;
    /** Compose's compound key hash; callers only copy it into the node. */
    public long compoundKeyHash;
    public long compositionKey;

    private final Map<String, List<Object>> slots = new HashMap<>();
    private final java.util.Set<String> visited = new java.util.HashSet<>();
    private final ArrayDeque<Group> groups = new ArrayDeque<>();
    private final ArrayDeque<UiNode> nodes = new ArrayDeque<>();
    private boolean nodePending;

    /** A group open in the current pass: its slot address and the keys of its children so far. */
    private static final class Group {
        final String path;
        final boolean isNode;
        int slot;
        int changedSlot;
        final Map<String, Integer> childCounts = new HashMap<>();

        Group(String path, boolean isNode) {
            this.path = path;
            this.isNode = isNode;
        }
    }

    public ComposerImpl(Composition composition) {
        this.composition = composition;
    }

    /** Starts a pass that records its nodes under root. */
    void beginPass(UiNode root) {
        groups.clear();
        nodes.clear();
        visited.clear();
        nodes.push(root);
        groups.push(new Group("", false));
        visited.add("");
    }

    /** Forgets the values of groups this pass did not run, cancelling their effects, as Compose does. */
    void endPass() {
        inserting = false;
        slots.entrySet().removeIf(entry -> {
            String path = entry.getKey();
            if (visited.contains(path.endsWith("#changed") ? path.substring(0, path.length() - 8) : path)) {
                return false;
            }
            for (Object value : entry.getValue()) {
                // Only Job values are cancelled here, while Compose calls onForgotten on every
                // RememberObserver that leaves the composition.
                if (value instanceof Job) {
                    ((Job) value).cancel(null);
                }
            }
            return true;
        });
    }

    private void open(String key, boolean isNode) {
        Group parent = groups.peek();
        int occurrence = parent.childCounts.merge(key, 1, Integer::sum);
        Group group = new Group(parent.path + "/" + key + "#" + occurrence, isNode);
        visited.add(group.path);
        groups.push(group);
    }

    private List<Object> slotsOf(Group group) {
        return slots.computeIfAbsent(group.path, path -> new ArrayList<>());
    }

    // Groups

    public void startGroup(int key) {
        open(Integer.toString(key), false);
    }

    public void startReplaceGroup(int key) {
        startGroup(key);
    }

    public void startReplaceableGroup(int key) {
        startGroup(key);
    }

    public ComposerImpl startRestartGroup(int key) {
        startGroup(key);
        return this;
    }

    public void startMovableGroup(int key, Object dataKey) {
        open(key + ":" + dataKey, false);
    }

    /** Closes the innermost group; isNode closes the node opened by startNode as well. */
    public void end(boolean isNode) {
        Group group = groups.pop();
        if (group.isNode || isNode) {
            nodes.pop();
        }
    }

    public void endGroup(boolean isNode) {
        end(isNode);
    }

    public void endReplaceGroup() {
        end(false);
    }

    public void endReplaceGroup(boolean isNode) {
        end(isNode);
    }

    public void endReplaceableGroup() {
        end(false);
    }

    public void endMovableGroup() {
        end(false);
    }

    /** No restart scopes: the Composition re-runs the whole content instead. */
    public TextFieldSession endRestartGroup() {
        end(false);
        return null;
    }

    public boolean shouldExecute(int force, boolean changed) {
        return true;
    }

    public boolean shouldUpdate(boolean changed, int force) {
        return true;
    }

    /** shouldExecute under the name SwitchLambda's restart cases call it by. */
    public boolean shouldUpdate(int force, boolean changed) {
        return shouldExecute(force, changed);
    }

    /** Unreachable while shouldExecute is always true; kept for the callers' else branches. */
    public void skipToGroupEnd() {
    }

    public void skipGroup() {
    }

    public void startDefaults() {
    }

    public void endDefaults() {
    }

    public boolean getDefaultsInvalid() {
        return false;
    }

    // Slots

    public Object rememberedValue() {
        Group group = groups.peek();
        List<Object> values = slotsOf(group);
        int index = group.slot++;
        return index < values.size() ? values.get(index) : ComposerDefaults.EMPTY;
    }

    public Object nextSlot() {
        return rememberedValue();
    }

    /** Stores value in the slot the last rememberedValue() read. */
    public void updateRememberedValue(Object value) {
        Group group = groups.peek();
        List<Object> values = slotsOf(group);
        int index = group.slot - 1;
        while (values.size() <= index) {
            values.add(ComposerDefaults.EMPTY);
        }
        values.set(index, value);
    }

    public void updateSlot(Object value) {
        updateRememberedValue(value);
    }

    public void updateValue(Object value) {
        updateRememberedValue(value);
    }

    /**
     * Records value in the group's next change slot; true when it differs from what that slot held.
     * Change slots are kept apart from remembered values: the callers skip some changed checks in
     * some passes (a || short-circuits), which must not shift the remembered values that follow.
     */
    public boolean changed(Object value) {
        return compare(value, false);
    }

    private boolean compare(Object value, boolean byIdentity) {
        Group group = groups.peek();
        List<Object> values = slots.computeIfAbsent(group.path + "#changed", path -> new ArrayList<>());
        int index = group.changedSlot++;
        while (values.size() <= index) {
            values.add(ComposerDefaults.EMPTY);
        }
        Object previous = values.get(index);
        boolean same = byIdentity ? previous == value : previous != ComposerDefaults.EMPTY && Objects.equals(previous, value);
        values.set(index, value);
        return !same;
    }

    public boolean changed(boolean value) {
        return changed((Object) value);
    }

    public boolean changed(int value) {
        return changed((Object) value);
    }

    public boolean changed(long value) {
        return changed((Object) value);
    }

    public boolean changed(float value) {
        return changed((Object) value);
    }

    public boolean changed(double value) {
        return changed((Object) value);
    }

    public boolean changedInt(int value) {
        return changed((Object) value);
    }

    public boolean changedBoolean(boolean value) {
        return changed((Object) value);
    }

    public boolean changedValue(long value) {
        return changed((Object) value);
    }

    /** Like changed, by identity. */
    public boolean changedInstance(Object value) {
        return compare(value, true);
    }

    // Nodes

    /** Opens a node group; createNode or useNode then adds the node to the tree. */
    public void startNode() {
        open("node", true);
        nodePending = true;
    }

    public void startReusableNode() {
        startNode();
    }

    /** Adds a new layout node; the factory of the real toolkit is not needed by the stand-in. */
    public void createNode(Object factory) {
        useNode();
    }

    public void useNode() {
        if (!nodePending) {
            throw new IllegalStateException("useNode without startNode");
        }
        nodePending = false;
        nodes.push(nodes.peek().add(new UiNode(UiNode.LAYOUT)));
    }

    /** The node being built, for setters and widgets. */
    public UiNode currentNode() {
        return nodes.peek();
    }

    /** Records a leaf node (text, button, field, ...) under the current node. */
    public UiNode emit(String kind) {
        return nodes.peek().add(new UiNode(kind));
    }

    /** Runs content with node as the parent of what it records. */
    public void within(UiNode node, Runnable content) {
        nodes.push(node);
        try {
            content.run();
        } finally {
            nodes.pop();
        }
    }

    // Effects

    /**
     * LaunchedEffect: runs block on the Composition's scope after this pass, and again (cancelling
     * the previous run) whenever a key differs from the last pass's.
     */
    public void launchedEffect(Object[] keys, Function2 block) {
        startGroup(-1371986847);
        boolean changed = false;
        for (Object key : keys) {
            changed |= changed(key);
        }
        Object job = rememberedValue();
        if (changed || job == ComposerDefaults.EMPTY) {
            if (job instanceof Job) {
                ((Job) job).cancel(null);
            }
            updateRememberedValue(composition.launch(block));
        }
        end(false);
    }

    /** DisposableEffect and SideEffect: the stand-in runs the effect once per new key. */
    public void sideEffect(Object[] keys, Function0 effect) {
        startGroup(-1239538271);
        boolean changed = false;
        for (Object key : keys) {
            changed |= changed(key);
        }
        Object done = rememberedValue();
        if (changed || done == ComposerDefaults.EMPTY) {
            updateRememberedValue(Boolean.TRUE);
            // The effect runs inline during composition and its result is dropped, so no dispose
            // runs on a key change. Compose runs these effects after the changes apply, runs
            // SideEffect after every recomposition, and calls DisposableEffect's onDispose when
            // its keys change.
            effect.invoke();
        }
        end(false);
    }

    // Composition locals

    public Object consume(CompositionKey key) {
        return composition.localValue(key);
    }

    /** The stand-in has one set of locals, the Composition's. */
    public CompositionLocalMap currentCompositionLocalMap() {
        return composition.locals;
    }

    public CompositionLocalMap currentCompositionLocalScope() {
        return composition.locals;
    }

    public CompositionLocalMap currentLocals() {
        return composition.locals;
    }

    public CompositionLocalMap currentLocalMap() {
        return composition.locals;
    }
}

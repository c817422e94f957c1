package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Stands in for Compose's Composition and Recomposer: holds one content, its composer (and so its
 * remembered values) and the node tree of the last pass. The content runs again whenever a state it
 * may read changes, or after an action on the tree. Effects run on the given coroutine scope after
 * the pass that launched them.
 */
public final class Composition {
    /** Compositions that run their content again when a state changes. */
    private static final Set<Composition> live = new CopyOnWriteArraySet<>();

    public final Function2 content;
    public final CoroutineScope scope;
    public final CompositionLocalMap locals = new CompositionLocalMap();
    public final ComposerImpl composer = new ComposerImpl(this);
    /** What the last pass recorded. */
    public UiNode root;

    private final List<Runnable> pendingEffects = new ArrayList<>();
    private boolean composing;
    private boolean invalid;
    private boolean scheduled;

    public Composition(Function2 content, CoroutineScope scope) {
        this.content = content;
        this.scope = scope;
    }

    public Object localValue(CompositionKey key) {
        return locals.get(key);
    }

    /** Runs the content until a pass changes no state it reads, then starts the effects it launched. */
    public synchronized void recompose() {
        live.add(this);
        int passes = 0;
        do {
            invalid = false;
            UiNode next = new UiNode(UiNode.ROOT);
            next.composition = this;
            composing = true;
            try {
                composer.beginPass(next);
                content.invoke(composer, 1);
                composer.endPass();
            } finally {
                composing = false;
            }
            root = next;
            List<Runnable> effects = new ArrayList<>(pendingEffects);
            pendingEffects.clear();
            for (Runnable effect : effects) {
                effect.run();
            }
        } while (invalid && ++passes < 20);
    }

    /** Launches block (a suspend function of the scope) after this pass; the job is returned at once. */
    Job launch(Function2 block) {
        Job job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.LAZY, block);
        pendingEffects.add(job::start);
        return job;
    }

    /** Cancels the effects and stops following state changes. */
    public void dispose() {
        live.remove(this);
        CoroutineScopeKt.cancel(scope, null);
    }

    /** A state changed: every live composition runs its content again, on its own scope. */
    static void stateChanged() {
        for (Composition composition : live) {
            composition.invalidate();
        }
    }

    private synchronized void invalidate() {
        if (composing) {
            invalid = true;
            return;
        }
        if (scheduled) {
            return;
        }
        scheduled = true;
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (ignored, continuation) -> {
            synchronized (this) {
                scheduled = false;
            }
            recompose();
            return kotlin.Unit.INSTANCE;
        });
    }
}

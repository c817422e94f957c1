// Stands in for kotlinx.coroutines' ThreadSafeHeap of DelayedTasks (EventLoopImplBase's
// DelayedTaskQueue) as DelayedTask (a copy of EventLoopImplBase.DelayedTask) uses it: the task array
// in order of time, the queue's timeNow, add and removeAt.
package unnamed;

import java.util.Arrays;

public class DelayedHeap {
    public DelayedTask[] tasks;
    public int size;
    public long timeNow;

    public void add(DelayedTask task) {
        if (tasks == null) {
            tasks = new DelayedTask[4];
        } else if (size == tasks.length) {
            tasks = Arrays.copyOf(tasks, size * 2);
        }
        int at = size;
        // Kept fully sorted by shifting, unlike kotlinx.coroutines' ThreadSafeHeap, a binary heap
        // that orders only parents before children.
        while (at > 0 && tasks[at - 1].compareTo(task) > 0) {
            tasks[at] = tasks[at - 1];
            tasks[at].index = at;
            at--;
        }
        tasks[at] = task;
        task.index = at;
        task.setHeap(this);
        size++;
    }

    public void removeAt(int index) {
        DelayedTask removed = tasks[index];
        for (int i = index; i < size - 1; i++) {
            tasks[i] = tasks[i + 1];
            tasks[i].index = i;
        }
        tasks[--size] = null;
        removed.index = -1;
    }
}

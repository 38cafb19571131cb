// Stands in for com.huawei.hmf.tasks.OnCompleteListener of the Huawei HMS SDK (not served).
package com.huawei.hmf.tasks;

/**
 * Called when a Task has finished.
 */
public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}

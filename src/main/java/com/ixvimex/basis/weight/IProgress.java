/*
 * Contract for a progress indicator that can be shown and dismissed.
 */
package com.ixvimex.basis.weight;

public interface IProgress {
    public void show();

    public void dismiss();
}

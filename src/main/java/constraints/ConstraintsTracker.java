/*
 * Tracks whether scheduled WorkManager work has its constraints met, using seven controllers:
 * battery not low, charging, network connected, storage not low, not roaming, unmetered and
 * metered. It reports the outcome to a WorkConstraintsCallback. Callers hand it the current work
 * with replaceWork, and each controller then reports met or unmet ids back through onConstraintMet
 * and onConstraintNotMet. Met reports are filtered so that only ids no controller still constrains
 * reach the listener, while unmet reports pass straight through. One private lock serializes
 * replacement, reset, checks and callbacks.
 */
package constraints;

import android.content.Context;

import androidx.work.Logger;
import androidx.work.impl.constraints.WorkConstraintsCallback;

import java.util.ArrayList;
import java.util.List;

import androidx.work.impl.constraints.controllers.NetworkMeteredController;
import androidx.work.impl.constraints.controllers.BatteryChargingController;
import androidx.work.impl.constraints.controllers.BatteryNotLowController;
import androidx.work.impl.constraints.controllers.ConstraintController;
import androidx.work.impl.constraints.controllers.NetworkNotRoamingController;
import androidx.work.impl.constraints.controllers.NetworkConnectedController;
import androidx.work.impl.constraints.controllers.NetworkUnmeteredController;
import androidx.work.impl.constraints.controllers.StorageNotLowController;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;
import androidx.work.impl.model.WorkSpec;

public class ConstraintsTracker implements ConstraintController.OnConstraintUpdatedCallback {

    private static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");

    private final WorkConstraintsCallback listener;
    private final ConstraintController<?>[] controllers;
    private final Object lock;

    /**
     * The controllers receive the application context, which lives as long as the process, rather
     * than the context passed in.
     */
    public ConstraintsTracker(Context context, TaskExecutor taskExecutor, WorkConstraintsCallback listener) {
        Context appContext = context.getApplicationContext();
        this.listener = listener;

        // Order only decides which controller is named in the debug log when areAllConstraintsMet
        // finds the first one constraining a work id.
        controllers = new ConstraintController[]{
                new BatteryNotLowController(appContext, taskExecutor),
                new BatteryChargingController(appContext, taskExecutor),
                new NetworkConnectedController(appContext, taskExecutor),
                new StorageNotLowController(appContext, taskExecutor),
                new NetworkNotRoamingController(appContext, taskExecutor),
                new NetworkUnmeteredController(appContext, taskExecutor),
                new NetworkMeteredController(appContext, taskExecutor),
        };
        lock = new Object();
    }

    /**
     * Replaces the tracked work in all controllers. Listeners are detached while the work is
     * replaced and attached again afterwards.
     *
     * @param workSpecs The set of {@link WorkSpec}s to listen for updates for.
     */
    public void replaceWork(Iterable<WorkSpec> workSpecs) {
        // Callbacks are detached first, so any update a controller raises during its replace is
        // not handled while other controllers still hold the old work. Reattaching only after all
        // replacements lets later updates see the full new set.
        synchronized (lock) {
            for (ConstraintController<?> controller : controllers) {
                controller.setCallback(null);
            }
            for (ConstraintController<?> controller : controllers) {
                controller.replace(workSpecs);
            }
            for (ConstraintController<?> controller : controllers) {
                controller.setCallback(this);
            }
        }
    }

    /**
     * Resets all the controllers.
     */
    public void resetControllers() {
        synchronized (lock) {
            for (ConstraintController<?> controller : controllers) {
                controller.reset();
            }
        }
    }

    @Override
    public void onConstraintMet(List<String> workSpecIds) {
        // Java monitors are reentrant, so areAllConstraintsMet can take the same lock again here.
        // Example: for ids [a, b] where the charging controller still constrains b, the listener
        // gets [a]. If every id is constrained, the listener still gets an empty list.
        synchronized (lock) {
            List<String> conditionsMetList = new ArrayList<>();
            for (String workSpecId : workSpecIds) {
                if (areAllConstraintsMet(workSpecId)) {
                    Logger.get().debug(TAG, String.format("Constraints met for %s", workSpecId));
                    conditionsMetList.add(workSpecId);
                }
            }
            if (listener != null) {
                listener.onAllConstraintsMet(conditionsMetList);
            }
        }
    }

    @Override
    public void onConstraintNotMet(List<String> workSpecIds) {
        // No filtering is needed here: one unmet constraint is enough for every reported id to
        // count as not met.
        synchronized (lock) {
            if (listener != null) {
                listener.onAllConstraintsNotMet(workSpecIds);
            }
        }
    }

    /**
     * @param workSpecId The {@link WorkSpec} id to check for
     * @return {@code true} if no controller constrains the work, {@code false} otherwise
     */
    public boolean areAllConstraintsMet(String workSpecId) {
        synchronized (lock) {
            // Returns at the first controller that constrains the id, so later controllers are not
            // asked.
            for (ConstraintController<?> controller : controllers) {
                if (controller.isWorkSpecConstrained(workSpecId)) {
                    Logger.get().debug(TAG, String.format("Work %s constrained by %s", workSpecId,
                            controller.getClass().getSimpleName()));
                    return false;
                }
            }
            return true;
        }
    }
}

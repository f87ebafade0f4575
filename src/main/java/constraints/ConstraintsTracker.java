package constraints;

import android.content.Context;

import androidx.work.Logger;

import java.util.ArrayList;
import java.util.List;

import controllers.AddDeviceApi;
import controllers.BatteryChargingController;
import controllers.BatteryNotLowController;
import controllers.ConstraintController;
import controllers.NetworkNotRoamingController;
import controllers.NetworkStateController;
import controllers.NetworkUnmeteredController;
import controllers.StorageNotLowController;
import executor.TaskExecutor;
import spec.WorkSpec;

/**
 * Combines several per-constraint controllers and reports work as met only when no controller
 * still constrains it. All listener callbacks and queries run under one lock.
 */
public class ConstraintsTracker implements ConstraintController.Listener {

    private static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");

    private final ConstraintsListener listener;
    private final ConstraintController<?>[] controllers;
    private final Object lock;

    public ConstraintsTracker(Context context, TaskExecutor taskExecutor, ConstraintsListener listener) {
        Context appContext = context.getApplicationContext();
        this.listener = listener;

        // A work spec counts as met only if every controller here agrees, so adding a controller
        // adds a constraint that all tracked work must satisfy.
        controllers = new ConstraintController[]{
                new BatteryNotLowController(appContext, taskExecutor),
                new BatteryChargingController(appContext, taskExecutor),
                new NetworkStateController(appContext, taskExecutor),
                new StorageNotLowController(appContext, taskExecutor),
                new NetworkNotRoamingController(appContext, taskExecutor),
                new NetworkUnmeteredController(appContext, taskExecutor),
                new AddDeviceApi(appContext, taskExecutor),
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
        // Listeners are detached first so that no controller reports partial state while the
        // others still hold the old work set; they are attached again only after every controller
        // has the new set.
        synchronized (lock) {
            for (ConstraintController<?> controller : controllers) {
                controller.setListener(null);
            }
            for (ConstraintController<?> controller : controllers) {
                controller.replaceWork(workSpecs);
            }
            for (ConstraintController<?> controller : controllers) {
                controller.setListener(this);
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
    public void onConstraintsMet(List<String> workSpecIds) {
        // A controller reporting "met" only means its own constraint holds, so each id is checked
        // again against every controller. The list passed on may be empty when none qualify.
        synchronized (lock) {
            List<String> conditionsMetList = new ArrayList<>();
            for (String workSpecId : workSpecIds) {
                if (areAllConstraintsMet(workSpecId)) {
                    Logger.get().a(TAG, String.format("Constraints met for %s", workSpecId));
                    conditionsMetList.add(workSpecId);
                }
            }
            // The listener may be null, in which case results are computed and dropped.
            if (listener != null) {
                listener.onConstraintsMet(conditionsMetList);
            }
        }
    }

    @Override
    public void onConstraintsUnmet(List<String> workSpecIds) {
        synchronized (lock) {
            if (listener != null) {
                listener.onConstraintsUnmet(workSpecIds);
            }
        }
    }

    /**
     * @param workSpecId The {@link WorkSpec} id to check for
     * @return {@code true} if no controller constrains the work, {@code false} otherwise
     */
    public boolean areAllConstraintsMet(String workSpecId) {
        // This returns on the first controller that constrains the work. An id that no controller
        // tracks counts as met.
        synchronized (lock) {
            for (ConstraintController<?> controller : controllers) {
                if (controller.isConstrained(workSpecId)) {
                    Logger.get().a(TAG, String.format("Work %s constrained by %s", workSpecId,
                            controller.getClass().getSimpleName()));
                    return false;
                }
            }
            return true;
        }
    }
}

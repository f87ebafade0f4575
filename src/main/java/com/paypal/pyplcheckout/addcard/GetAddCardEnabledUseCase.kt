/*
 * Decides once per instance whether native add-card is enabled, using the ADD_CARD feature flag, a
 * debug setting, the user's country and an A/B experiment treatment. The result is worked out on
 * the first invoke and then reused, so later changes to the flag, the user or the experiment are
 * not seen by the same instance.
 */
package com.paypal.pyplcheckout.addcard

import com.paypal.pyplcheckout.ab.AbManager
import com.paypal.pyplcheckout.ab.elmo.ElmoAbExperiment
import com.paypal.pyplcheckout.ab.elmo.ElmoTreatment
import com.paypal.pyplcheckout.ab.experiment.ExperimentRequest
import com.paypal.pyplcheckout.ab.experiment.ExperimentResponse
import com.paypal.pyplcheckout.ab.featureflag.Feature
import com.paypal.pyplcheckout.ab.featureflag.FeatureFlagManager
import com.paypal.pyplcheckout.ab.featureflag.FeatureResponse
import com.paypal.pyplcheckout.model.DebugConfigManager
import com.paypal.pyplcheckout.services.Repository

internal class GetAddCardEnabledUseCase(private val abManager: AbManager,
                                        private val debugConfigManager: DebugConfigManager,
                                        private val repository: Repository) {

    /**
     * The lazy delegate caches the Boolean. With the flag Enabled and a null user, country is null
     * and the result is false.
     */
    private val enabled by lazy {
        val user = repository.getUser()
        val country = user?.country
        when (FeatureFlagManager.isEnabled(Feature.ADD_CARD)) {
            FeatureResponse.Enabled -> {
                // && short-circuits left to right, so the experiment treatment is requested only
                // when the debug setting is on and the country equals "US".
                debugConfigManager.isNativeAddCardEnabled() && country == "US" && abManager.getTreatment(
                    ExperimentRequest(
                        ElmoAbExperiment.NATIVE_ADD_CARD_EXPERIMENT
                    )
                ).let {
                    when (it) {
                        is ExperimentResponse.Success -> it.response.treatmentName == ElmoTreatment.NATIVE_ADD_CARD_EXPERIMENT_TRMT.treatmentName

                        is ExperimentResponse.Failure -> false
                        is ExperimentResponse.Disable -> false
                    }
                }
            }

            // An override returns true without checking the debug setting, the country or the
            // experiment.
            FeatureResponse.EnableOverride -> {
                true
            }

            FeatureResponse.Disabled -> {
                false
            }
        }
    }

    operator fun invoke(): Boolean {
      return enabled
    }
}

/*
 * Pairs the numeric plan ID, which the pass screens send as PlanID and match against a pass's
 * planID, with its display name.
 */
package com.ralretor.cmrlparking

/**
 * One monthly-pass plan of the parking area; the plan spinner shows its name.
 */
data class PassPlanModal(val planID: Int, val planName: String) {
    override fun toString(): String {
        return planName
    }
}

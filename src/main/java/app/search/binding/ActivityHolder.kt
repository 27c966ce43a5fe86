/*
 * Wraps a changeable reference to a PowerfulSearchActivity, held in ativity.
 */
package app.search.binding

import com.belrivel.forum.powerfusearch.activity.PowerfulSearchActivity

class ActivityHolder(var ativity: PowerfulSearchActivity) {
}

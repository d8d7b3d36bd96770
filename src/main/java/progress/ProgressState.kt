/*
 * The two states of migration progress that the view model exposes.
 */
package progress

enum class ProgressState { RUNNING, FINISHED }

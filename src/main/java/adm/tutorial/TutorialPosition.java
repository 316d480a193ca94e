/*
 * Placement values for tutorial content, used in TutorialConfig.positions.
 */
package adm.tutorial;

public enum TutorialPosition {
	TOP,
	BOTTOM,
	CENTER
}

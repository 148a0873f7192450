/*
 * Holds an integer minimum, maximum and default value together.
 */
package lotus.jdbc.domino;

class DominoRange {
	int minimum = 0;
	int maximum = 0;
	int def = 0;

	public DominoRange(int min, int max, int d) {
		minimum = min;
		maximum = max;
		def = d;
	}
}

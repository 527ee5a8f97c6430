/*
 * A solver variable that records the rows referring to it in a growable array, and carries a
 * priority used for ordering and a constant that is set once the variable is solved. updateSolved
 * and removeFromSolve walk the recorded rows, ask each one to substitute or drop this variable,
 * and then forget all of them. reset returns the object to a reusable state.
 */
package solver;

import java.util.Arrays;

public final class SolverVariable implements Comparable {
    public float constant;
    public int kind;
    public int usageCount = 0;
    public int priority = -1;
    public int cachedIndex = -1;
    public boolean updating = false;
    public final float[] variables = new float[9];
    public final float[] differentials = new float[9];
    public SolverRow[] rows = new SolverRow[16];
    public int rowCount = 0;
    public int offset = 0;
    public boolean used;

    public SolverVariable(int type) {
        kind = type;
    }

    /**
     * Repeat adds are ignored by an identity scan. When the array is full its capacity doubles, so
     * the 17th distinct row grows it from 16 to 32 slots.
     */
    public final void addRow(SolverRow row) {
        for (int i = 0; i < rowCount; i++) {
            if (rows[i] == row) {
                return;
            }
        }

        if (rowCount >= rows.length) {
            SolverRow[] rowsArray = rows;
            rows = Arrays.copyOf(rows, rowsArray.length * 2);
        }

        rows[rowCount] = row;
        rowCount++;
    }

    /**
     * Later entries shift left, which keeps the array contiguous and in order. A row that is not
     * present leaves everything unchanged.
     */
    public final void removeRow(SolverRow row) {
        for (int i = 0; i < rowCount; i++) {
            if (rows[i] == row) {
                for (int j = i; j < rowCount - 1; j++) {
                    rows[j] = rows[j + 1];
                }
                rowCount--;

                return;
            }
        }
    }

    /**
     * kind becomes 5 whatever type the constructor received. Only differentials is zeroed;
     * variables keeps its values.
     */
    public final void reset() {
        kind = 5;
        usageCount = 0;
        priority = -1;
        cachedIndex = -1;
        constant = 0;
        updating = false;
        for (int i = 0; i < rowCount; i++) {
            rows[i] = null;
        }
        rowCount = 0;
        offset = 0;
        used = false;
        Arrays.fill(differentials, 0.0f);
    }

    @Override
    public final int compareTo(Object o) {
        SolverVariable v = (SolverVariable) o;
        // Sorts in ascending priority: priorities 3 and 7 give -4, so the first variable comes
        // earlier.
        return priority - v.priority;
    }

    public final void updateSolved(SolverSystem sys, float value) {
        constant = value;
        updating = true;
        // The bound is read once and rowCount is cleared afterwards, so each row recorded on entry
        // is visited once and then dropped.
        int cachedRowCount = rowCount;
        cachedIndex = -1;
        for (int cachedRow = 0; cachedRow < cachedRowCount; cachedRow++) {
            rows[cachedRow].substituteVariable(sys, this, false);
        }

        rowCount = 0;
    }

    public final void removeFromSolve(SolverSystem m, SolverRow row) {
        for (int i = 0; i < rowCount; i++) {
            rows[i].removeFromRow(m, row, false);
        }

        rowCount = 0;
    }

    @Override
    public final String toString() {
        return "" + priority;
    }
}

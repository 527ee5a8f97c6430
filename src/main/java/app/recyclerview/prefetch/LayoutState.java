/*
 * Groups the state of a layout pass in plain public fields: available space, current position,
 * item and layout directions, start and end lines, plus three boolean flags. Its only behaviour is
 * a debug string.
 */
package app.recyclerview.prefetch;

import app.compose.state.HashUtils;

public final class LayoutState {
    public int available;
    public int currentPosition;
    public int itemDirection;
    public int layoutDirection;
    public int endLine;
    public int startLine;
    public boolean recycle;
    public boolean stopInFocusable;
    public boolean preLayout;

    /**
     * Only the six int fields are written out here. The recycle, stopInFocusable and preLayout
     * flags are left out.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LayoutState{mAvailable=");
        sb.append(this.available);
        sb.append(", mCurrentPosition=");
        sb.append(this.currentPosition);
        sb.append(", mItemDirection=");
        sb.append(this.itemDirection);
        sb.append(", mLayoutDirection=");
        sb.append(this.layoutDirection);
        sb.append(", mStartLine=");
        sb.append(this.startLine);
        sb.append(", mEndLine=");
        return HashUtils.finishString(sb, this.endLine, '}');
    }
}

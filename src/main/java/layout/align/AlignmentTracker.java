/*
 * Records where alignment lines fall for a layout node and decides which parts of the tree must be
 * measured or laid out again. recordAlignment walks from a coordinator up toward the root,
 * converting the offset at each level, and stores one rounded, merged position per line in
 * alignmentPositions. invalidate turns the change flags into requests on the parent or the owner,
 * then repeats on each ancestor. updateParentOwner keeps parentOwner pointing at a node whose
 * tracker is dirty, reusing the value the parent already found.
 */
package layout.align;

import java.util.HashMap;
import java.util.Map;

import functions.BinaryFunction;

import checks.Equality;

import offset.OffsetUtils;

import geometry.Offsets;

import numbers.Rounding;

import collections.Maps;

import measure.AlignmentLine;

import measure.AlignmentLines;

import measure.HorizontalAlignmentLine;

import measure.LayoutOwner;

public final class AlignmentTracker {
    public final LayoutOwner owner;
    /**
     * Starts true and invalidate sets it again, but isDirty and updateParentOwner never read it.
     */
    public boolean dirty;
    /**
     * A node at or above the owner whose tracker is dirty, as worked out by updateParentOwner, or
     * null.
     */
    public LayoutNode parentOwner;
    public boolean needsLayout;
    public boolean needsMeasure;
    public boolean sizeChanged;
    public boolean alignmentChanged;
    public boolean placementNeeded;
    /**
     * Maps each AlignmentLine to its merged integer position, as filled by recordAlignment.
     */
    public final HashMap alignmentPositions;

    public AlignmentTracker(LayoutNode layoutNode) {
        this.owner = (LayoutOwner) layoutNode;
        this.dirty = true;
        this.alignmentPositions = new HashMap();
    }

    public static final void recordAlignment(AlignmentTracker alignmentTracker, AlignmentLine line, int i,
            NodeCoordinator nodeCoordinator) {
        // The same value i goes on both axes, so whichever axis is read at the end starts from i.
        long create = Offsets.create(i, i);
        do {
            alignmentTracker.getClass();
            Equality.checkNotNullParameter(nodeCoordinator, "$this$calculatePositionInParent");
            // Each pass maps the offset into the parent's space and then moves up one level. The
            // root check comes after that step, so the root's own alignment lines are never read.
            create = nodeCoordinator.toParentPosition(create);
            nodeCoordinator = nodeCoordinator.parent;
            Equality.checkNotNull(nodeCoordinator);
            if (nodeCoordinator.equals(((LayoutNode) alignmentTracker.owner).getRoot())) {
                break;
            }
            // An ancestor that also defines this line replaces the running offset with its own
            // position on both axes, and later passes continue from there.
            if (alignmentTracker.getAlignmentLines(nodeCoordinator).containsKey(line)) {
                float alignmentPosition = alignmentTracker.getAlignmentPosition(nodeCoordinator, line);
                create = Offsets.create(alignmentPosition, alignmentPosition);
            }
        } while (true);
        // Horizontal lines keep the rounded Y and all other lines the rounded X. For example, a
        // final offset of (3.2, 12.6) stores 13 for a horizontal line and 3 otherwise.
        int roundToInt = line instanceof HorizontalAlignmentLine ? Rounding.roundToInt(OffsetUtils.getY(create))
                : Rounding.roundToInt(OffsetUtils.getX(create));
        HashMap hashMap = alignmentTracker.alignmentPositions;
        // A line already recorded is combined through the line's merge function rather than
        // overwritten: an existing 10 and a new 13 store merge(10, 13).
        if (hashMap.containsKey(line)) {
            int existing = ((Number) Maps.getValue(hashMap, line)).intValue();
            AlignmentLine alignmentLine = AlignmentLines.defaultMerge;
            Equality.checkNotNullParameter(line, "<this>");
            roundToInt = ((Number) ((BinaryFunction) line.merge).invoke(Integer.valueOf(existing),
                    Integer.valueOf(roundToInt))).intValue();
        }
        hashMap.put(line, Integer.valueOf(roundToInt));
    }

    public final Map getAlignmentLines(NodeCoordinator nodeCoordinator) {
        Equality.checkNotNullParameter(nodeCoordinator, "<this>");
        return nodeCoordinator.getAlignmentLinesOwner().getAlignmentLines();
    }

    public final int getAlignmentPosition(NodeCoordinator nodeCoordinator, AlignmentLine alignmentLine) {
        Equality.checkNotNullParameter(alignmentLine, "alignmentLine");
        return nodeCoordinator.getAlignmentLine(alignmentLine);
    }

    /**
     * needsLayout and dirty are not part of this test.
     */
    public final boolean isDirty() {
        return this.needsMeasure || this.sizeChanged || this.alignmentChanged || this.placementNeeded;
    }

    public final boolean hasParentOwner() {
        // Refreshes parentOwner first, so the answer reflects the current flags.
        updateParentOwner();
        return this.parentOwner != null;
    }

    public final void invalidate() {
        this.dirty = true;
        LayoutOwner layoutOwner = this.owner;
        LayoutNode parent = ((LayoutNode) layoutOwner).getParent();
        if (parent == null) {
            return;
        }
        // needsMeasure takes the place of the parent layout request that sizeChanged or
        // needsLayout would make. placementNeeded can still add a second layout request below.
        if (this.needsMeasure) {
            parent.requestRemeasure();
        } else if (this.sizeChanged || this.needsLayout) {
            parent.requestLayout();
        }
        // A changed alignment remeasures the owner itself, not the parent.
        if (this.alignmentChanged) {
            ((LayoutNode) layoutOwner).requestRemeasure();
        }
        if (this.placementNeeded) {
            parent.requestLayout();
        }
        // Recurses upward and stops at the first node without a parent.
        parent.getAlignmentTracker().invalidate();
    }

    public final void updateParentOwner() {
        Object layoutOwner = this.owner;
        // A dirty tracker makes its own owner the parentOwner. The cast at the end holds because
        // the constructor took owner from a LayoutNode.
        if (!isDirty()) {
            LayoutNode parent = ((LayoutNode) layoutOwner).getParent();
            if (parent == null) {
                // Without a parent, the old parentOwner is kept unchanged.
                return;
            }
            LayoutNode parentsOwner = parent.getAlignmentTracker().parentOwner;
            layoutOwner = parentsOwner;
            // A dirty parentOwner taken from the parent is adopted. Otherwise the current value is
            // kept if it is null or still dirty. If it has gone clean, it is replaced by the value
            // refreshed on its own parent's tracker, or by null.
            if (layoutOwner == null || !parentsOwner.getAlignmentTracker().isDirty()) {
                LayoutNode current = this.parentOwner;
                if (current == null || current.getAlignmentTracker().isDirty()) {
                    return;
                }
                LayoutNode parent2 = current.getParent();
                if (parent2 != null) {
                    AlignmentTracker alignmentTracker = parent2.getAlignmentTracker();
                    if (alignmentTracker != null) {
                        alignmentTracker.updateParentOwner();
                    }
                }
                LayoutNode parent3 = current.getParent();
                if (parent3 != null) {
                    AlignmentTracker alignmentTracker = parent3.getAlignmentTracker();
                    layoutOwner = alignmentTracker != null ? alignmentTracker.parentOwner : null;
                } else {
                    layoutOwner = null;
                }
            }
        }
        this.parentOwner = (LayoutNode) layoutOwner;
    }
}

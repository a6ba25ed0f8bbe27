/*
 * Finds the position of an alignment line for a coordinator. It uses the coordinator's own
 * measured value if there is one. Otherwise it asks the child, places the child, and adds the
 * child's offset.
 */
package ui.layout

internal fun calculateAlignmentLine(
    coordinator: NodeCoordinator,
    alignmentLine: AlignmentLine
): Int = coordinator.alignmentLineOf(alignmentLine)

// Int.MIN_VALUE marks an alignment line without a value.
private fun NodeCoordinator.alignmentLineOf(alignmentLine: AlignmentLine): Int {
    // A coordinator without a child throws here, so this path must only be taken for wrapping
    // coordinators.
    val child = child ?: error(
        "Child of $this cannot be null when calculating alignment line"
    )
    // A key that maps to null still counts as present and yields the no-value marker rather than
    // asking the child.
    if (measureResult.alignmentLines.containsKey(alignmentLine)) {
        return measureResult.alignmentLines[alignmentLine] ?: Int.MIN_VALUE
    }
    val linePos = child.calculateAlignmentLine(alignmentLine)
    if (linePos == Int.MIN_VALUE) {
        return Int.MIN_VALUE
    }
    // The flags are set only around place(), so this placement is marked as being for alignment
    // and the child's position is current before it is read.
    child.isPlacingForParentAlignment = true
    isPlacingForAlignment = true
    place()
    child.isPlacingForParentAlignment = false
    isPlacingForAlignment = false
    // The child's value is relative to the child, so its offset is added: a line at 10 in a child
    // placed at y 24 gives 34, using y for horizontal lines and x otherwise.
    val pos = linePos + if (
        alignmentLine is HorizontalAlignmentLine
    ) {
        child.position.y
    } else {
        child.position.x
    }
    return pos
}

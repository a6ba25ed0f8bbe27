/*
 * Invalidates the layer of the layout coordinator behind this modifier node.
 */
package ui.layout

fun LayoutModifierNode.invalidateLayer() {
    requireCoordinator(NodeKinds.layout).invalidateLayer()
}

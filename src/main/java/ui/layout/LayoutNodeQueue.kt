/*
 * Queues layout nodes and on flush resets their state along with every descendant, then empties
 * the queue. add and setRoot mark a node as queued. flush sorts the nodes by depth and resets each
 * node that is still marked, walking down through its children.
 */
package ui.layout

import androidx.compose.runtime.collection.MutableVector

class LayoutNodeQueue {
    private val nodes = MutableVector<LayoutNode>(16)

    fun flush() {
        with(nodes) {
            sortWith(DepthComparator)

            // After sorting deepest first, this loop runs from the end, so shallower nodes go
            // first. With a root at depth 0 and its child at depth 1 both queued, the root resets
            // the child and clears its flag, so the child is then skipped.
            for (i in size - 1 downTo 0) {
                this[i].let {
                    if (it.isQueued) { detachNodes(it) }
                }
            }
            // The vector is emptied only after every entry is handled, so nodes queued before a
            // flush are processed once.
            clear()
        }
    }

    private fun detachNodes(node: LayoutNode) {
        node.resetState()
        // Clearing the flag here lets any queued descendant skip its own pass in flush.
        node.isQueued = false

        node.children.let {
            for (i in 0 until it.size) {
                detachNodes(it[i])
            }
        }
    }

    fun add(node: LayoutNode) {
        nodes.add(node)
        node.isQueued = true
    }

    fun setRoot(rootNode: LayoutNode) {
        nodes.clear()
        nodes.add(rootNode)
        rootNode.isQueued = true
    }

    // Deeper nodes sort first; ties are broken by hash code.
    private object DepthComparator : Comparator<LayoutNode> {
        override fun compare(a: LayoutNode, b: LayoutNode) =
            b.depth.compareTo(a.depth).takeIf { it != 0 }
                ?: a.hashCode().compareTo(b.hashCode())
    }
}

/*
 * By that rule, two Normal events (5 + 5) reach Immediate's 10, and so do ten Low ones.
 */
package core

/**
 * Weight an analytics event adds to the send queue; the queue flushes once the summed weight
 * reaches Immediate, so an Immediate event is sent at once and lower ones wait for company.
 */
enum class Priority(val weight: Int) {
    Low(1),
    Normal(5),
    Immediate(10),
}

/*
 * Flattens a stored payment step into the domain payment status.
 */
package booking

import com.brarivia.brarivia.data.domain.booking.BookingDetailPaymentStatus
import com.brarivia.brarivia.data.local.model.BookingEntity

class PaymentStatusMapper {

    fun toPaymentStatus(entity: BookingEntity.PaymentStepEntity): BookingDetailPaymentStatus {
        // A missing amount leaves both price and currency null, while status and due date are
        // copied across unchanged.
        return BookingDetailPaymentStatus(
            status = entity.status,
            price = entity.amount?.value,
            currency = entity.amount?.currency,
            dueDate = entity.dueDate
        )
    }
}

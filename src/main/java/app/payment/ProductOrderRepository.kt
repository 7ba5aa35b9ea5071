/*
 * Saves an order through the DAO on the IO dispatcher, so callers can suspend from the main thread
 * without blocking it.
 */
package app.payment

import app.receipts.Order
import app.receipts.OrderDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The orders (with their vouchers) the user paid for, kept on the device. */
class ProductOrderRepository(private val orderDao: OrderDao) {

    suspend fun reserveOrder(order: Order) = withContext(Dispatchers.IO) {
        orderDao.save(order, true)
    }
}

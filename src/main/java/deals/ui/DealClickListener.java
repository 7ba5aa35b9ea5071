/*
 * Callback that receives the Deal whose row was tapped.
 */
package deals.ui;

import nz.co.zenteto.data_and_sync.entity.Deal;

public interface DealClickListener {

  void onDealClick(Deal deal);
}

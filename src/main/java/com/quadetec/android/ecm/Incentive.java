package com.quadetec.android.ecm;

/**
 * The employee's daily production incentive of the HR month (date, rate), shown like Attendence's
 * events.
 */
public class Incentive extends Attendence {

	@Override
	String rowsQuery() {
		return "SELECT date, rate FROM employees WHERE (id_factory = ?) AND (date >= CONVERT(DATETIME, ?, 102)) AND (date <= CONVERT(DATETIME, ?, 102)) ORDER BY date";
	}

	@Override
	String[] columns() {
		return new String[]{"date", "rate"};
	}

	@Override
	int[][] headers() {
		return new int[][]{{R.id.date, R.string.event_date}, {R.id.value, R.string.rate}};
	}

	@Override
	int rowLayout() {
		return R.layout.total_events_adaptor;
	}

	@Override
	int title() {
		return R.string.incentive;
	}
}

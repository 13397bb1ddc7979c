/*
 * Backs an expandable list with one group per DetailItem in machines and that item's PerfRow list
 * from rowsByMachine as its children. A group row shows the item's label and value in col_1 and
 * col_2, and a child row fills eight columns from PerfRow.columns. Both kinds of row reuse
 * convertView when one is given.
 */
package common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.quadetec.android.ecm.R;

import java.util.HashMap;
import java.util.List;

import util.DetailItem;

/**
 * One group per machine (its name and total) with that machine's rows as children; the first row
 * of each group is its header.
 */
public class MachineListAdapter extends BaseExpandableListAdapter {
    /**
     * These views are filled in PerfRow.columns order: order number, size, volt, description,
     * stage, conductor size, length, rate.
     */
    private static final int[] COLUMN_IDS = {R.id.col_1, R.id.col_2, R.id.col_3, R.id.col_4,
            R.id.col_5, R.id.col_6, R.id.col_7, R.id.col_8};

    private final Context context;
    private final List<DetailItem> machines;
    /**
     * DetailItem does not override equals or hashCode, so a lookup only finds rows stored under
     * the same instance that is in machines.
     */
    private final HashMap<DetailItem, List<PerfRow>> rowsByMachine;

    public MachineListAdapter(Context context, List<DetailItem> machines,
                              HashMap<DetailItem, List<PerfRow>> rowsByMachine) {
        this.context = context;
        this.machines = machines;
        this.rowsByMachine = rowsByMachine;
    }

    @Override
    public int getGroupCount() {
        return machines.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<PerfRow> rows = rowsByMachine.get(machines.get(groupPosition));
        // A machine with no entry in the map shows as a group with no children.
        return rows == null ? 0 : rows.size();
    }

    @Override
    public DetailItem getGroup(int groupPosition) {
        return machines.get(groupPosition);
    }

    @Override
    public PerfRow getChild(int groupPosition, int childPosition) {
        // The list only asks for positions below getChildrenCount, so the map has an entry here.
        return rowsByMachine.get(machines.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions; hasStableIds returning false tells the list not to rely on them
        // across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // Padding is added only to a newly inflated view; a recycled view already has it. At
            // density 2.0, the 40 becomes 80 pixels.
            view = LayoutInflater.from(context).inflate(R.layout.total_events_adaptor, parent, false);
            // room for the group's expand indicator
            view.setPadding((int) (40 * context.getResources().getDisplayMetrics().density), view.getPaddingTop(),
                    view.getPaddingRight(), view.getPaddingBottom());
        }
        DetailItem machine = getGroup(groupPosition);
        ((TextView) view.findViewById(R.id.col_1)).setText(machine.label);
        ((TextView) view.findViewById(R.id.col_2)).setText(machine.value);
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.perf_row, parent, false);
        PerfRow row = getChild(groupPosition, childPosition);
        // All eight columns are set on every call, so a recycled view keeps no text from an
        // earlier row.
        for (int i = 0; i < COLUMN_IDS.length; i++) {
            ((TextView) view.findViewById(COLUMN_IDS[i])).setText(row.columns[i]);
        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are display-only and cannot be selected.
        return false;
    }
}

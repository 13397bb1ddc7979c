/*
 * Binds each DetailItem's label and value to col_1 and col_2 of a total_events_adaptor row,
 * reusing a recycled row when one is given.
 */
package util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.quadetec.android.ecm.R;

import java.util.ArrayList;
import java.util.List;

/** Shows each DetailItem as a label/value row; a null list shows none. */
public class DetailAdapter extends ArrayAdapter<DetailItem> {

    public DetailAdapter(Context context, List<DetailItem> items, int resource) {
        // A null list becomes a new empty list, so the adapter shows no rows instead of failing.
        super(context, resource, items == null ? new ArrayList<DetailItem>() : items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The resource passed to the constructor is not used here; rows always come from
        // total_events_adaptor.
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.total_events_adaptor, parent, false);
        DetailItem item = getItem(position);
        ((TextView) row.findViewById(R.id.col_1)).setText(item.label);
        ((TextView) row.findViewById(R.id.col_2)).setText(item.value);
        return row;
    }
}

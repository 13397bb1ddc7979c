/*
 * Shows one technical data sheet row, looked up by TDS number, as a list of label and value items.
 * onCreate reads the TDS and order numbers from the launching intent and builds the title from
 * them. It then opens a connection from ConnectionFactory and runs one parameterised query on the
 * technical table. Chosen columns of the first matching row become DetailItem entries in a fixed
 * display order. The entries go to a DetailAdapter on the ListView after the load has finished or
 * failed, and toasts report a missing connection, a missing row, completion or an exception.
 */
package com.quadetec.android.ecm;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

import database.ConnectionFactory;
import util.DetailAdapter;
import util.DetailItem;

/**
 * All work happens in onCreate; the fields let the try, catch and finally blocks and the closing
 * adapter step share the connection, the status and the built list.
 */
public class TDS extends AppCompatActivity {
	/**
	 * Held as a field rather than a local so the finally block can reach it and close it whether
	 * the query found a row, found none or threw.
	 */
	Connection connection;
	/**
	 * success and statusMessage record how the last load ended. They are set on every path through
	 * onCreate; a failed load shows statusMessage in a toast.
	 */
	Boolean success = false;
	String statusMessage;
	/**
	 * Scratch holder reused for every column read in turn; after a found row it is left holding
	 * the Notes value, the last one read.
	 */
	String currentValue;
	/**
	 * Created fresh just before the query runs. Item order on screen is the order of the add calls
	 * below, not the order of the SELECT list, so moving a block moves its row in the list.
	 */
	ArrayList<DetailItem> detail;
	/**
	 * Assigned only in the final statement of onCreate, where it is also bound to the ListView.
	 */
	DetailAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById call below, since that lookup searches
		// the views this call inflates.
		setContentView(R.layout.tds);

		// Locks this screen to portrait, so turning the device does not switch it to landscape.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		Intent intent = getIntent();
		// Both extras are read as plain strings; the order number only decides which title format
		// is used, while the TDS number is also the query key.
		String tdsNumber = intent.getStringExtra("selectedTds");
		String ordNum = intent.getStringExtra("selectedOrder");
		String title;

		// With an order number the title names both values; for order "A12" and TDS "T5" it reads
		// as the orderNo text, then ": A12 (", the tdsNo text and ": T5)". With an empty order
		// number only the tds_no text, " : " and the TDS number are shown.
		if (!ordNum.equals(""))
			title = getResources().getString(R.string.orderNo) + ": " + ordNum + " (" + getResources().getString(R.string.tdsNo) + ": " + tdsNumber + ")";
		else
			title = getResources().getString(R.string.tds_no) + " : " + tdsNumber;

		// Set before any database work, so the title is in place even when the load fails.
		setTitle(title);

		// The list view is looked up here and only bound at the end, after the try block has built
		// or partly built the item list.
		ListView list = findViewById(R.id.tds);

		// One try covers connecting, querying and reading columns. Any exception in these steps
		// jumps to the catch below, and items already added before the failure stay in the list
		// that is later shown.
		try {
			// A new connection is made on each onCreate; nothing is pooled or kept between visits
			// to this screen.
			connection = new ConnectionFactory().createConnection();
			// A null connection is taken to mean no network access. In that case no query runs and
			// success keeps its false default.
			if (connection == null) {
				// The stored message is fixed English text, while the toast uses the
				// check_internet string resource, so the two can differ in wording or language.
				statusMessage = "Check Your Internet Access!";
				Toast.makeText(this, R.string.check_internet, Toast.LENGTH_SHORT).show();
			} else {
				// Square brackets quote column names that contain spaces, dots, percent signs or
				// other symbols. The single placeholder filters on exact equality with the TDS
				// number, and the display code below reads only part of the selected columns by
				// label.
				String query = "SELECT  [TDS number], size, voltage, [Short description], [Conductor type], [Cross section Phase], [Cross section NT.], [No x Ø of each wire phase], [No x Ø of each wire NT.], [Circular Ø (PH.)], [Circular Ø (NT.)], [Sector HxC(PH.)], [Sector HxC(NT.)], [Cond. shape Phase], [Cond. shape NT.], [Inner semi con. th.], [Insulation type], [Insulation thick  phase], [[Insulation thick  NT.], [Outer semi con. th.], [CU tape th.], [No x Ø of CU wire], [CU open tape th.], [CU tape overlap%], [Ø Assembly], [Yarn number], [Yarn size], [P.P. tape], [PVC bedding type], [PVC bedding  th.], Armouring, Grease, [Thickness or dia.], [Number of armoning wires], [Sheathing type], [PVC sheath th.], [Oute Ø], [Cond. weight], [Inner semi cond.], Insulation, [Outer semi cond.], [Cu. tape], [Cu wires], [P P yarns], [Master patch], [P.P. tape weight], [PVC  bedding], [PB. weight], [S.C.W.B tabe(cond)], [W.B powder], [S.C.W.B tabe(insu.)], [semi cond. liquid], [Armouring weight], [PVC  sheath], [TOTAL WEIGHT],Notes,  [weigth ph], [weigth nt],  loguser, logdate, color, insu_thick_ph_max, insu_thick_ph_min, insu_thick_nt_max, insu_thick_nt_min, bed_thick_nt_max, bed_thick_nt_min, sheas_thick_nt_max, sheas_thick_nt_min, resistance_ph, resistance_nt, [S.C.W.B tabe(cond) weight], [W.B powder weight], [S.C.W.B tabe(insu.) weight], [overlap(S.C.W.B tabe(cond))], [overlap(S.C.W.B tabe(insu.))], [screening type], lead, lead_th, [weigth ph.insu], [weigth nt.insu], [steel core], [steel core weight],[steel tape open tape], [w.b.tape], [w.b.tape weight], [w.b.tape o.l], color1, color2, color3, color4, color5, color6, color7 FROM technical WHERE ([TDS number] = ?)";

				PreparedStatement st = connection.prepareStatement(query);
				// The TDS number is bound at index 1, the only placeholder, as a parameter rather
				// than pasted into the SQL text, so quotes or brackets inside it cannot change the
				// statement.
				st.setString(1, tdsNumber);
				// The list exists from here on, so an exception during column reads still leaves a
				// list to display.
				detail = new ArrayList<>();
				ResultSet rs = st.executeQuery();
				// Declared once so the found and not-found branches each choose their message, and
				// one show call below serves both.
				Toast toast;
				// Only the first matching row is read; if several rows share the TDS number, the
				// rest are ignored.
				if (rs.next()) {

					// Size is always the first item and is added without the empty, NULL or zero
					// filter, so it appears even when the column is empty. The lookup uses "Size"
					// while the query selects size, which works because JDBC column labels are
					// matched without regard to case.
					currentValue = rs.getString("Size");
					detail.add(new DetailItem(getResources().getString(R.string.size), currentValue));

					// Each remaining field is listed only if it is not empty, a NULL marker or zero
					currentValue = rs.getString("voltage");
					// Zero is tested by exact text, not by numeric value, so "0", "0.0" and "0.00"
					// are hidden while "0.000", "00" or " 0" still appear as items. A column whose
					// text is "NULL", like a database NULL, is treated the same as an empty one.
					if (currentValue != null && !currentValue.equals("") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00"))
						detail.add(new DetailItem(getResources().getString(R.string.volt),
								currentValue));

					// Here & binds tighter than &&, so the test reads as a null check followed by
					// the whole & chain. The equals calls therefore only run on a non-null value,
					// and since & does not short-circuit, all of them run even after one fails.
					currentValue = rs.getString("Short description");
					if (currentValue != null && !currentValue.equals("") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00"))
						detail.add(new DetailItem(getResources().getString(R.string.short_desc),
								currentValue));

					// From here the items for columns named for the phase conductor come first,
					// then steel core, then the columns named NT., each with the same filter as
					// voltage.
					currentValue = rs.getString("Conductor type");
					if (currentValue != null && !currentValue.equals("") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00"))
						detail.add(new DetailItem(getResources().getString(R.string.cond_type),
								currentValue));

					currentValue = rs.getString("Cond. shape Phase");
					if (currentValue != null && !currentValue.equals("") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00"))
						detail.add(new DetailItem(getResources().getString(R.string.cond_ph_shape),
								currentValue));

					currentValue = rs.getString("No x Ø of each wire phase");
					if (currentValue != null && !currentValue.equals("") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00"))
						detail.add(new DetailItem(getResources().getString(R.string.noOfWiresXdiaPH),
								currentValue));

					currentValue = rs.getString("Circular Ø (PH.)");
					if (currentValue != null && !currentValue.equals("") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00"))
						detail.add(new DetailItem(getResources().getString(R.string.circular_dia_PH),
								currentValue));

					currentValue = rs.getString("Sector HxC(PH.)");
					if (currentValue != null && !currentValue.equals("") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00"))
						detail.add(new DetailItem(getResources().getString(R.string.sector_HxC_PH),
								currentValue));

					// Steel core is placed between the phase and NT. conductor items, even though
					// the query selects it near the end.
					currentValue = rs.getString("steel core");
					if (currentValue != null && !currentValue.equals("") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00"))
						detail.add(new DetailItem(getResources().getString(R.string.steelcore),
								currentValue));

					currentValue = rs.getString("Cond. shape NT.");
					if (currentValue != null && !currentValue.equals("") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00"))
						detail.add(new DetailItem(getResources().getString(R.string.cond_nt_shape),
								currentValue));

					currentValue = rs.getString("No x Ø of each wire NT.");
					if (currentValue != null && !currentValue.equals("") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00"))
						detail.add(new DetailItem(getResources().getString(R.string.noOfWiresXdiaNT),
								currentValue));

					currentValue = rs.getString("Circular Ø (NT.)");
					if (currentValue != null && !currentValue.equals("") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00"))
						detail.add(new DetailItem(getResources().getString(R.string.circular_dia_NT),
								currentValue));

					currentValue = rs.getString("Sector HxC(NT.)");
					if (currentValue != null && !currentValue.equals("") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00"))
						detail.add(new DetailItem(getResources().getString(R.string.sector_HxC_NT),
								currentValue));

					// The tape and layer items follow in the order of these blocks: the conductor
					// tape and its overlap, inner semiconductor, insulation, outer semiconductor,
					// and then the insulation tape and its overlap.
					currentValue = rs.getString("S.C.W.B tabe(cond)");
					if (currentValue != null && !currentValue.equals("") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00"))
						detail.add(new DetailItem(getResources().getString(R.string.inner_scwb_tape_th),
								currentValue));

					currentValue = rs.getString("overlap(S.C.W.B tabe(cond))");
					if (currentValue != null && !currentValue.equals("") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00"))
						detail.add(new DetailItem(getResources().getString(R.string.inner_scwb_tape_ol),
								currentValue));

					currentValue = rs.getString("Inner semi con. th.");
					if (currentValue != null && !currentValue.equals("") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00"))
						detail.add(new DetailItem(getResources().getString(R.string.inner_semi_th),
								currentValue));

					currentValue = rs.getString("Insulation type");
					if (currentValue != null && !currentValue.equals("") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00"))
						detail.add(new DetailItem(
								getResources().getString(R.string.insulation_type), currentValue));

					currentValue = rs.getString("Insulation thick  phase");
					if (currentValue != null && !currentValue.equals("") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00"))
						detail.add(new DetailItem(
								getResources().getString(R.string.insulation_thick_ph), currentValue));

					// The label passed here must match the column name exactly as the driver
					// reports it for the selected column, or getString throws and the catch below
					// ends the load.
					currentValue = rs.getString("[Insulation thick  NT.");
					if (currentValue != null && !currentValue.equals("") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00"))
						detail.add(new DetailItem(
								getResources().getString(R.string.insulation_thick_nt), currentValue));

					currentValue = rs.getString("Outer semi con. th.");
					if (currentValue != null && !currentValue.equals("") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00"))
						detail.add(new DetailItem(getResources().getString(R.string.outer_semi_th),
								currentValue));

					currentValue = rs.getString("S.C.W.B tabe(insu.)");
					if (currentValue != null && !currentValue.equals("") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00"))
						detail.add(new DetailItem(getResources().getString(R.string.outer_scwb_tape_th),
								currentValue));

					currentValue = rs.getString("overlap(S.C.W.B tabe(insu.))");
					if (currentValue != null && !currentValue.equals("") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00"))
						detail.add(new DetailItem(getResources().getString(R.string.outer_scwb_tape_ol),
								currentValue));

					// Copper screen items come next: tape thickness, overlap and wire count with
					// diameter.
					currentValue = rs.getString("CU tape th.");
					if (currentValue != null && !currentValue.equals("") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00"))
						detail.add(new DetailItem(getResources().getString(R.string.cu_tape_th),
								currentValue));

					currentValue = rs.getString("CU tape overlap%");
					if (currentValue != null && !currentValue.equals("") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00"))
						detail.add(new DetailItem(getResources().getString(R.string.cu_tape_overlap),
								currentValue));

					currentValue = rs.getString("No x Ø of CU wire");
					if (currentValue != null && !currentValue.equals("") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00"))
						detail.add(new DetailItem(getResources().getString(R.string.noOfWiresXdiaCU),
								currentValue));

					// Assembly, yarn, polypropylene tape and water-blocking tape items follow the
					// screen and come before the bedding.
					currentValue = rs.getString("Ø Assembly");
					if (currentValue != null && !currentValue.equals("") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00"))
						detail.add(new DetailItem(getResources().getString(R.string.assemply_dia),
								currentValue));

					currentValue = rs.getString("Yarn number");
					if (currentValue != null && !currentValue.equals("") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00"))
						detail.add(new DetailItem(getResources().getString(R.string.yarn_number),
								currentValue));

					currentValue = rs.getString("Yarn size");
					if (currentValue != null && !currentValue.equals("") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00"))
						detail.add(new DetailItem(getResources().getString(R.string.yarn_size),
								currentValue));

					currentValue = rs.getString("P.P. tape");
					if (currentValue != null && !currentValue.equals("") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00"))
						detail.add(new DetailItem(getResources().getString(R.string.pp_tape),
								currentValue));

					currentValue = rs.getString("w.b.tape");
					if (currentValue != null && !currentValue.equals("") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00"))
						detail.add(new DetailItem(getResources().getString(R.string.wb_tape_th),
								currentValue));

					currentValue = rs.getString("w.b.tape o.l");
					if (currentValue != null && !currentValue.equals("") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00"))
						detail.add(new DetailItem(getResources().getString(R.string.wb_tape_ol),
								currentValue));

					// Bedding, lead, armouring and sheath items follow in that order, ending with
					// the outer diameter.
					currentValue = rs.getString("PVC bedding type");
					if (currentValue != null && !currentValue.equals("") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00"))
						detail.add(new DetailItem(getResources().getString(R.string.bedding_type),
								currentValue));

					currentValue = rs.getString("PVC bedding  th.");
					if (currentValue != null && !currentValue.equals("") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00"))
						detail.add(new DetailItem(getResources().getString(R.string.bedding_th),
								currentValue));

					currentValue = rs.getString("lead_th");
					if (currentValue != null && !currentValue.equals("") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00"))
						detail.add(new DetailItem(getResources().getString(R.string.lead_th),
								currentValue));

					currentValue = rs.getString("Armouring");
					if (currentValue != null && !currentValue.equals("") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00"))
						detail.add(new DetailItem(getResources().getString(R.string.armoring_type),
								currentValue));

					currentValue = rs.getString("Thickness or dia.");
					if (currentValue != null && !currentValue.equals("") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00"))
						detail.add(new DetailItem(getResources().getString(R.string.th_wire_dia),
								currentValue));

					currentValue = rs.getString("Number of armoning wires");
					if (currentValue != null && !currentValue.equals("") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00"))
						detail.add(new DetailItem(
								getResources().getString(R.string.armoring_wire_no), currentValue));

					currentValue = rs.getString("Sheathing type");
					if (currentValue != null && !currentValue.equals("") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00"))
						detail.add(new DetailItem(getResources().getString(R.string.sheathing_type),
								currentValue));

					currentValue = rs.getString("PVC sheath th.");
					if (currentValue != null && !currentValue.equals("") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00"))
						detail.add(new DetailItem(getResources().getString(R.string.sheathing_th),
								currentValue));

					currentValue = rs.getString("Oute Ø");
					if (currentValue != null && !currentValue.equals("") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00"))
						detail.add(new DetailItem(getResources().getString(R.string.outer_dia),
								currentValue));

					// The items from here use labels named for weights and resistances. Each phase
					// weight is followed by the phase resistance, and the neutral weight by the
					// neutral resistance.
					currentValue = rs.getString("weigth ph");
					if (currentValue != null && !currentValue.equals("") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00"))
						detail.add(new DetailItem(getResources().getString(R.string.ph_weight),
								currentValue));

					currentValue = rs.getString("resistance_ph");
					if (currentValue != null && !currentValue.equals("") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00"))
						detail.add(new DetailItem(
								getResources().getString(R.string.resistance_ph), currentValue));

					currentValue = rs.getString("steel core weight");
					if (currentValue != null && !currentValue.equals("") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00"))
						detail.add(new DetailItem(
								getResources().getString(R.string.steelcore_weight), currentValue));

					currentValue = rs.getString("Grease");
					if (currentValue != null && !currentValue.equals("") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00"))
						detail.add(new DetailItem(getResources().getString(R.string.grease_weight),
								currentValue));

					currentValue = rs.getString("weigth nt");
					if (currentValue != null && !currentValue.equals("") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00"))
						detail.add(new DetailItem(getResources().getString(R.string.nt_weight),
								currentValue));

					currentValue = rs.getString("resistance_nt");
					if (currentValue != null && !currentValue.equals("") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00"))
						detail.add(new DetailItem(
								getResources().getString(R.string.resistance_nt), currentValue));

					// The per-layer weights follow, roughly from the conductor outward, ending
					// with the sheath and then the total.
					currentValue = rs.getString("Cond. weight");
					if (currentValue != null && !currentValue.equals("") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00"))
						detail.add(new DetailItem(
								getResources().getString(R.string.conductor_weight), currentValue));

					currentValue = rs.getString("W.B powder weight");
					if (currentValue != null && !currentValue.equals("") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00"))
						detail.add(new DetailItem(
								getResources().getString(R.string.wb_poweder_weight), currentValue));

					currentValue = rs.getString("S.C.W.B tabe(cond) weight");
					if (currentValue != null && !currentValue.equals("") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00"))
						detail.add(new DetailItem(
								getResources().getString(R.string.inner_scwb_tape_weight),
								currentValue));

					currentValue = rs.getString("Inner semi cond.");
					// This block uses && throughout, unlike the others. The result is the same,
					// because each equals call has no side effect and the null check comes first
					// in both forms.
					if (currentValue != null && !currentValue.equals("") && !currentValue.equals("NULL") && !currentValue.equals("0") && !currentValue.equals("0.0") && !currentValue.equals("0.00"))
						detail.add(new DetailItem(
								getResources().getString(R.string.inner_semicond_weight),
								currentValue));

					currentValue = rs.getString("weigth ph.insu");
					if (currentValue != null && !currentValue.equals("") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00"))
						detail.add(new DetailItem(
								getResources().getString(R.string.ph_insu_weight), currentValue));

					currentValue = rs.getString("weigth nt.insu");
					if (currentValue != null && !currentValue.equals("") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00"))
						detail.add(new DetailItem(
								getResources().getString(R.string.nt_insu_weight), currentValue));

					currentValue = rs.getString("Insulation");
					if (currentValue != null && !currentValue.equals("") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00"))
						detail.add(new DetailItem(
								getResources().getString(R.string.insulation_weight), currentValue));

					currentValue = rs.getString("Outer semi cond.");
					if (currentValue != null && !currentValue.equals("") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00"))
						detail.add(new DetailItem(
								getResources().getString(R.string.outer_semicond_weight), currentValue));

					currentValue = rs.getString("S.C.W.B tabe(insu.) weight");
					if (currentValue != null && !currentValue.equals("") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00"))
						detail.add(new DetailItem(
								getResources().getString(R.string.outer_scwb_tape_weight),
								currentValue));

					currentValue = rs.getString("Cu. tape");
					if (currentValue != null && !currentValue.equals("") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00"))
						detail.add(new DetailItem(
								getResources().getString(R.string.cu_tape_weight), currentValue));

					currentValue = rs.getString("Cu wires");
					if (currentValue != null && !currentValue.equals("") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00"))
						detail.add(new DetailItem(getResources().getString(R.string.cu_wires_weight),
								currentValue));

					currentValue = rs.getString("P P yarns");
					if (currentValue != null && !currentValue.equals("") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00"))
						detail.add(new DetailItem(getResources().getString(R.string.yarns_weight),
								currentValue));

					currentValue = rs.getString("P.P. tape weight");
					if (currentValue != null && !currentValue.equals("") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00"))
						detail.add(new DetailItem(getResources().getString(R.string.pp_tape_weight),
								currentValue));

					currentValue = rs.getString("w.b.tape weight");
					if (currentValue != null && !currentValue.equals("") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00"))
						detail.add(new DetailItem(getResources().getString(R.string.wb_tape_weight),
								currentValue));

					currentValue = rs.getString("PVC  bedding");
					if (currentValue != null && !currentValue.equals("") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00"))
						detail.add(new DetailItem(getResources().getString(R.string.bedding_weight),
								currentValue));

					currentValue = rs.getString("lead");
					if (currentValue != null && !currentValue.equals("") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00"))
						detail.add(new DetailItem(getResources().getString(R.string.lead_weight),
								currentValue));

					currentValue = rs.getString("Armouring weight");
					if (currentValue != null && !currentValue.equals("") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00"))
						detail.add(new DetailItem(
								getResources().getString(R.string.armoring_weight), currentValue));

					currentValue = rs.getString("steel tape open tape");
					if (currentValue != null && !currentValue.equals("") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00"))
						detail.add(new DetailItem(
								getResources().getString(R.string.open_steel_weight), currentValue));

					currentValue = rs.getString("PVC  sheath");
					if (currentValue != null && !currentValue.equals("") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00"))
						detail.add(new DetailItem(
								getResources().getString(R.string.sheathing_weight), currentValue));

					// Total weight is the last numeric item, so it sits directly above the notes
					// in the list.
					currentValue = rs.getString("TOTAL WEIGHT");
					if (currentValue != null && !currentValue.equals("") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00"))
						detail.add(new DetailItem(getResources().getString(R.string.total_weight),
								currentValue));

					currentValue = rs.getString("Notes");
					// Notes are also hidden when they are just ".", in addition to the usual
					// empty, NULL and zero texts. For example, "." is dropped while ".." is shown.
					// Because this block runs last, a note always appears at the bottom of the
					// list.
					if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00"))
						detail.add(new DetailItem(getResources().getString(R.string.notes),
								currentValue));

					// The toast is only created here; the shared show call below displays it.
					toast = Toast.makeText(TDS.this, R.string.done, Toast.LENGTH_SHORT);
				}
				else
					toast = Toast.makeText(TDS.this, R.string.not_found, Toast.LENGTH_SHORT);
				// Exactly one of done or not_found is shown on this path, and only after every
				// column has been read without an exception.
				toast.show();

				// A missing row still counts as a successful load. success is true and the list
				// stays empty apart from nothing at all, because Size is only added inside the
				// found branch.
				statusMessage = " successful";
				success = true;

				// The connection is closed here and again in the finally block; JDBC treats
				// closing an already closed connection as doing nothing.
				connection.close();
			}
		} catch (Exception ex) {
			// Reached by any exception from connecting, preparing, executing or reading a column
			// label. Items added before the failure are kept and still shown by the adapter below.
			success = false;
			// The exception's own message is stored and shown, so the text depends on the driver
			// and is not localised.
			statusMessage = ex.getMessage();
			Toast.makeText(this, statusMessage, Toast.LENGTH_SHORT).show();
		} finally {
			// Closing is wrapped so that a failing close cannot throw out of onCreate and skip the
			// adapter step after it.
			try { if (connection != null) connection.close(); } catch (Exception ignored) { }
		}

		// Runs on every path through onCreate, after the finally block. The adapter is bound to
		// the same detail list object that was built above, and the field keeps a reference to it.
		list.setAdapter(adapter = new DetailAdapter(TDS.this, detail, 0));
	}

}

package pridalix;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * Settings panel for the skin's filter or sort variables: a table of label, variable name and
 * DataType, stored in SkinModel's filterData and sortData.
 */
public class VariablesPanel extends JPanel {

    final VariablesTableModel model = new VariablesTableModel();
    final JTable table = new JTable(model);
    final JButton add = new JButton("Add");
    final JButton delete = new JButton("Delete");
    final JButton up = new JButton("Up");
    final JButton down = new JButton("Down");

    /**
     * @param data the rows, one a line, each label, variable name and the type's constant name
     * separated by tabs
     */
    public VariablesPanel(String data) {
        super(new BorderLayout());
        int row = 0;
        // Blank lines are skipped, so "" or a trailing newline adds no row.
        for (String line : data.split("\n")) {
            if (!line.isEmpty()) {
                // The limit -1 keeps trailing empty cells: "\t\tSINGLE_STRING" splits into "", ""
                // and "SINGLE_STRING". A line with fewer than three cells, or an unknown type
                // name, throws.
                String[] cells = line.split("\t", -1);
                // Writing at the row count appends the row.
                model.setValueAt(cells[0], row, 0);
                model.setValueAt(cells[1], row, 1);
                model.setValueAt(DataType.valueOf(cells[2]), row, 2);
                row++;
            }
        }
        // The type column is edited with a drop-down of every DataType constant.
        table.setDefaultEditor(DataType.class, new DefaultCellEditor(new JComboBox<>(DataType.values())));
        // An edit is committed when the table loses focus, for example to one of the buttons.
        table.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
        add.addActionListener(e -> model.addRow());
        delete.addActionListener(e -> {
            // No selection gives -1, and then nothing is deleted.
            if (table.getSelectedRow() >= 0) {
                model.deleteRow(table.getSelectedRow());
            }
        });
        up.addActionListener(e -> move(-1));
        down.addActionListener(e -> move(1));
        JPanel buttons = new JPanel();
        buttons.add(add);
        buttons.add(delete);
        buttons.add(up);
        buttons.add(down);
        add(new JScrollPane(table), BorderLayout.CENTER);
        add(buttons, BorderLayout.SOUTH);
    }

    private void move(int step) {
        int row = table.getSelectedRow();
        if (row >= 0) {
            if (step < 0) {
                model.moveRowUp(row);
            } else {
                model.moveRowDown(row);
            }
            // The model's change event clears the selection: keep it on the moved row.
            row = Math.max(0, Math.min(model.getRowCount() - 1, row + step));
            // The clamp keeps the index in range at the ends: moving row 0 up leaves row 0
            // selected.
            table.setRowSelectionInterval(row, row);
        }
    }

    /**
     * @return the rows in the form the constructor takes
     */
    public String getData() {
        if (table.isEditing()) {
            // An open edit is committed first, so its value is in the model when the rows are
            // read.
            table.getCellEditor().stopCellEditing();
        }
        List<String> lines = new ArrayList<>();
        for (int row = 0; row < model.getRowCount(); row++) {
            lines.add(model.getValueAt(row, 0) + "\t" + model.getValueAt(row, 1) + "\t"
                    + ((DataType) model.getValueAt(row, 2)).name());
        }
        // Lines are joined without a trailing newline, so data in this form comes back unchanged.
        return String.join("\n", lines);
    }
}

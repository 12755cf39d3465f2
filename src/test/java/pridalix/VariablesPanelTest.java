/*
 * Tests that panel data survives a round trip through the table unchanged, and that rows added,
 * edited, moved and deleted come back from getData in table order.
 */
package pridalix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class VariablesPanelTest {

    @Test
    void defaultFilterDataIsOneBlankRowAndComesBackUnchanged() {
        String data = new SkinModel().filterData;
        VariablesPanel panel = new VariablesPanel(data);
        assertEquals(1, panel.table.getRowCount());
        assertEquals(DataType.SINGLE_STRING, panel.table.getValueAt(0, 2));
        assertEquals(data, panel.getData());
    }

    @Test
    void rowsAddedEditedMovedAndDeletedComeBackInOrder() {
        VariablesPanel panel = new VariablesPanel("Price\tprice\tFINANCIAL");
        panel.add.doClick();
        panel.add.doClick();
        panel.table.setValueAt("Date", 1, 0);
        panel.table.setValueAt("taken", 1, 1);
        assertTrue(panel.table.editCellAt(1, 2));
        ((JComboBox<?>) panel.table.getEditorComponent()).setSelectedItem(DataType.DATE);

        panel.table.setRowSelectionInterval(1, 1);
        // Rows are Price, Date, blank with Date selected: up makes Date, Price, blank; down on row
        // 0 makes Price, Date, blank; down on row 1 makes Price, blank, Date.
        panel.up.doClick();
        panel.down.doClick();
        panel.down.doClick();
        panel.table.setRowSelectionInterval(1, 1);
        // Deleting the blank row at index 1 leaves Price, Date.
        panel.delete.doClick();
        // An edit still open when the rows are read is kept.
        assertTrue(panel.table.editCellAt(0, 0));
        ((JTextField) panel.table.getEditorComponent()).setText("Cost");
        // The open edit of row 0 is committed by getData, so Price's label reads Cost.
        assertEquals("Cost\tprice\tFINANCIAL\nDate\ttaken\tDATE", panel.getData());
    }
}

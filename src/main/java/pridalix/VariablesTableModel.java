/*
 * Swing table model for an editable list of variables, each row a three-element list of label,
 * variable name and DataType, with every cell editable. setValueAt past the end appends a default
 * row first, and the add, delete and move methods fire the matching table events so attached views
 * refresh.
 */
package pridalix;

import java.util.ArrayList;
import java.util.Collections;

import javax.swing.table.AbstractTableModel;

class VariablesTableModel extends AbstractTableModel {
   private final Class[] columnTypes  = new Class[] {String.class, String.class, DataType.class};
   private String[] columnNames = new String[] {"Label", "Variable name", "Type"};

   private ArrayList<ArrayList> rows = new ArrayList<>();

   @Override
   public int getRowCount() {
      return rows.size();
   }

   @Override
   public int getColumnCount() {
      return columnNames.length;
   }

   @Override
   public boolean isCellEditable(int rowIndex, int columnIndex) {
      return true;
   }

   @Override
   public Object getValueAt(int rowIndex, int columnIndex) {
      return rows.get(rowIndex).get(columnIndex);
   }

   @Override
   public void setValueAt(Object aValue, int rowIndex, int columnIndex){
      // Only one row is appended, so an index two or more past the end still throws
      // IndexOutOfBoundsException below.
      if (rowIndex >= rows.size()){
         addRow();
      }
      rows.get(rowIndex).set(columnIndex, aValue);
      fireTableCellUpdated(rowIndex,columnIndex);
   }

   @Override
   public String getColumnName(int columnIndex){
      return columnNames[columnIndex];
   }
   
   public void setColumnName(int columnIndex, String name){
      columnNames[columnIndex] = name;
      fireTableStructureChanged();
   }
   
   public void setColumnNames(String[] names){
      // Copies at most as many names as there are columns; extra names are ignored and missing
      // ones keep their old value.
      System.arraycopy(names, 0, columnNames, 0, Math.min(names.length, columnNames.length));
      fireTableStructureChanged();
   }

   @Override
   public Class<?> getColumnClass(int columnIndex) {
      return columnTypes[columnIndex];
   }
      
   public void addRow(){
      ArrayList row = new ArrayList();
      row.add("");
      row.add("");
      row.add(DataType.SINGLE_STRING);   //default values
      rows.add(row);
      fireTableRowsInserted(rows.size()-1, rows.size()-1);
   }
   
   public void deleteRow(int rowIndex){
      rows.remove(rowIndex);
      fireTableRowsDeleted(rowIndex, rowIndex);
   }
   
   public void moveRowUp(int rowIndex) {
      // A row already at the top, or a one-row table, is left as is; an index past the end still
      // reaches swap and throws.
      if (rowIndex > 0 && rows.size() > 1) {
         Collections.swap(rows, rowIndex, rowIndex - 1);
         fireTableDataChanged();
      }
   }

   public void moveRowDown(int rowIndex) {
      if (rowIndex < rows.size() - 1 && rowIndex >= 0) {
         Collections.swap(rows, rowIndex, rowIndex + 1);
         fireTableDataChanged();
      }
   }

}

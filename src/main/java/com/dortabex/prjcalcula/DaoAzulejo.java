/*
 * Reads and writes AzulejoModel rows in the AZULEJOS table through the database handle supplied by
 * DataBaseUtil. contentValuesAzulejo maps a model to columns for insert and update, and the two
 * read methods map cursor rows back, looking each column up by name. Each method that touches the
 * database catches its exceptions, logs them under CATEGORIA and returns a fallback value instead
 * of throwing.
 */
package com.dortabex.prjcalcula;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DaoAzulejo {

    private static final String CATEGORIA = "DaoFavoritos";
    private static final String NOME_TABELA = "AZULEJOS";

    DataBaseUtil databaseUtil;
    private List<AzulejoModel> objListaAzulejo;
    /**
     * Public result of the last insertAzulejo call. It is reset to 0 at the start of each insert,
     * so after an exception it reads 0.
     */
    public long id=0;
    public DaoAzulejo(Context ctx) {
        // Only SQLiteException is caught here. If it occurs, databaseUtil and objListaAzulejo stay
        // null, so later calls fail inside their own try blocks; listaAzulejos then returns null.
        try {
            databaseUtil = new DataBaseUtil(ctx);
            objListaAzulejo = new ArrayList<AzulejoModel>();
        } catch (SQLiteException ex) {
            Log.e(CATEGORIA, ex.toString());
        }
    }

    public String[] getColunasTabAzulejo(){
        final String[] AZULEJO_COLUNAS_TAB_BD = { "IDAZULEJO", "BASE","ALTURA","NOME","IMG", "PADRAO", "IDPRODUTO"};

        return AZULEJO_COLUNAS_TAB_BD;
    }

    /**
     * Rows are appended to a list kept on the instance, newest id first. Each call starts that list
     * again, so a second call on the same DaoAzulejo does not repeat the rows.
     */
    public List<AzulejoModel> listaAzulejos() {
        Cursor dataset = null;
        try {

            dataset = databaseUtil.GetConexaoDataBase().query(NOME_TABELA, getColunasTabAzulejo(), null, null, null, null,
                    "IDAZULEJO DESC");
            // The list is replaced only after the query succeeds. If the query throws, the list
            // from the previous call, or the empty one from the constructor, is returned.
            objListaAzulejo = new ArrayList<AzulejoModel>();

            if (dataset.getCount() > 0) {
                while (dataset.moveToNext()) {
                    AzulejoModel azulejoLinha = new AzulejoModel();
                    azulejoLinha.setIdAzulejo(dataset.getInt(dataset.getColumnIndex("IDAZULEJO")));
                    azulejoLinha.setBase(dataset.getDouble(dataset.getColumnIndex("BASE")));
                    azulejoLinha.setAltura(dataset.getDouble(dataset.getColumnIndex("ALTURA")));
                    azulejoLinha.setNome(dataset.getString(dataset.getColumnIndex("NOME")));
                    azulejoLinha.setImg(dataset.getInt(dataset.getColumnIndex("IMG")));
                    azulejoLinha.setPADRAO(dataset.getInt(dataset.getColumnIndex("PADRAO")));
                    azulejoLinha.setIdProduto(dataset.getInt(dataset.getColumnIndex("IDPRODUTO")));

                    objListaAzulejo.add(azulejoLinha);
                }
            }
        } catch (Exception ex) {
            Log.e(CATEGORIA, ex.toString());
        } finally {
            // The cursor is closed on every path, including after an exception while reading rows.
            // Rows read before such an exception stay in the returned list.
            if (dataset != null && !dataset.isClosed()) {
                dataset.close();
            }
        }
        return objListaAzulejo;
    }


    /**
     * IDAZULEJO is left out, so an update never rewrites the key and an insert takes whatever key
     * the table assigns.
     */
    private ContentValues contentValuesAzulejo(AzulejoModel azulejo) {
        ContentValues valores = new ContentValues();

        valores.put("BASE", azulejo.getBase());
        valores.put("ALTURA", azulejo.getAltura());
        valores.put("NOME", azulejo.getNome());
        valores.put("IMG", azulejo.getImg());
        valores.put("PADRAO", azulejo.getPADRAO());
        valores.put("IDPRODUTO", azulejo.getIdProduto());

        return valores;
    }

    public long insertAzulejo(AzulejoModel novoAzulejo) {
        this.id=0;

        try {

            ContentValues contentValuesAzulejo = this.contentValuesAzulejo(novoAzulejo);

            // id holds the insert's return value. If an exception is thrown first, id keeps the 0
            // set above.
            id = this.databaseUtil.GetConexaoDataBase().insert(this.NOME_TABELA, "", contentValuesAzulejo);

        } catch (Exception ex) {
            Log.e(CATEGORIA, ex.toString());
        }
        return id;
    }


    public boolean alterarAzulejo(AzulejoModel objAzulejo) {
        boolean resultadoAlteracao = false;

        try {

            String where = "IDAZULEJO=?";
            String []args = new String[]{String.valueOf(objAzulejo.getIdAzulejo())};

            int num = databaseUtil.GetConexaoDataBase().update(this.NOME_TABELA, contentValuesAzulejo(objAzulejo),where, args);

            // Success means exactly one row matched the id. Any other count, including 0 for an
            // unknown id, gives false.
            if (num == 1) {
                resultadoAlteracao = true;
            }
        } catch (Exception ex) {
            Log.e(CATEGORIA, ex.toString());
        }
        return resultadoAlteracao;
    }

    public AzulejoModel buscaIndividualAzulejo(int IDAZULEJO) {
        Cursor dataset = null;
        AzulejoModel azulejoLinha = new AzulejoModel();

        try {

            String consultaIndividual= "SELECT * FROM AZULEJOS WHERE IDAZULEJO =" + IDAZULEJO + ";";
            dataset = databaseUtil.GetConexaoDataBase().rawQuery(consultaIndividual, null);

            // If several rows match, the loop overwrites the same model and the last row wins.
            // With no match, the freshly constructed model is returned unchanged.
            if (dataset.getCount() > 0) {
                while (dataset.moveToNext()) {

                    azulejoLinha.setIdAzulejo(dataset.getInt(dataset.getColumnIndex("IDAZULEJO")));
                    azulejoLinha.setBase(dataset.getDouble(dataset.getColumnIndex("BASE")));
                    azulejoLinha.setAltura(dataset.getDouble(dataset.getColumnIndex("ALTURA")));
                    azulejoLinha.setNome(dataset.getString(dataset.getColumnIndex("NOME")));
                    azulejoLinha.setImg(dataset.getInt(dataset.getColumnIndex("IMG")));
                    azulejoLinha.setPADRAO(dataset.getInt(dataset.getColumnIndex("PADRAO")));
                    azulejoLinha.setIdProduto(dataset.getInt(dataset.getColumnIndex("IDPRODUTO")));
                }
                // Returning inside try still runs the finally block, so the cursor is closed.
                return azulejoLinha;
            }
        } catch (Exception ex) {
            Log.e(CATEGORIA, ex.toString());
        } finally {
            if (dataset != null && !dataset.isClosed()) {
                dataset.close();
            }
        }
        return azulejoLinha;
    }

    public Boolean excluiIndividualAzulejo(AzulejoModel objAzulejo) {
        boolean resultadoAlteracao = false;

        try {

            String where = "IDAZULEJO=?";
            String []args = new String[]{String.valueOf(objAzulejo.getIdAzulejo())};

            int num = databaseUtil.GetConexaoDataBase().delete(this.NOME_TABELA,where, args);

            // As in alterarAzulejo, the result is true only when exactly one row was deleted.
            if (num == 1) {
                resultadoAlteracao = true;
            }
        } catch (Exception ex) {
            Log.e(CATEGORIA, ex.toString());
        }
        return resultadoAlteracao;
    }

}

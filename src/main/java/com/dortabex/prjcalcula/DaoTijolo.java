/*
 * Stores brick records in the TIJOLOS table and rebuilds them as TijoloModel objects through
 * listing, insert, update, lookup by id and delete. Every method gets its connection from
 * DataBaseUtil.GetConexaoDataBase, catches and logs any exception under CATEGORIA, and returns a
 * default value instead. contentValuesTijolo maps a model to the writable columns for both insert
 * and update, and the two read methods copy the eight listed columns back by name. Each row
 * carries IDPRODUTO, the id of a PRODUTOS row, and IMG, an int that FragmentOne later shows as an
 * image.
 */
package com.dortabex.prjcalcula;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DaoTijolo {
    private static final String NOME_TABELA = "TIJOLOS";//nome da tabela tijolo no banco
    DataBaseUtil databaseUtil; // instancia dos utilitarios de base de dados
    private List<TijoloModel> objListaTijolo; // lista de tijolos
    /**
     * Public and kept between calls: insertTijolo resets it to 0, then stores the id of its latest
     * insert, which stays here until the next insert.
     */
    public long id =0;
    private static final String CATEGORIA = "DaoTijolo";


    //construtor
    public DaoTijolo(Context ctx)
    {
        try {
            // SQLiteOpenHelper only opens the database later, when GetConexaoDataBase calls
            // getWritableDatabase, so this step does not touch the file.
            databaseUtil = new DataBaseUtil(ctx);
            objListaTijolo = new ArrayList<TijoloModel>();

        }
        catch (SQLiteException err){
            // Only logged, leaving databaseUtil null; later methods then fail inside their own try
            // blocks and return their defaults.
            Log.e(CATEGORIA, err.toString());
        }

    }

    //metodo para recuperar os nomes das colunas
    public String[] getColunasTabTijolo()
    {
        // Covers eight of the table's ten columns; VALUESQNT and VALUESMETR from the CREATE TABLE
        // in DataBaseUtil are neither read nor written by this class.
        String[] TIJOLO_COLUNAS_TAB_BD = new String[] {
                "IDTIJOLO",
                "BASE",
                "ALTURA",
                "LARGURA",
                "NOME",
                "IMG",
                "PADRAO",
                "IDPRODUTO"
        };
        return TIJOLO_COLUNAS_TAB_BD;
    }

    //lista todos os tijolos
    public List<TijoloModel> listaTijolos()
    {
        Cursor cursor = null;
        try
        {
            // Highest id first, so rows with ids 1, 2 and 3 come back as 3, 2, 1.
            cursor = databaseUtil.GetConexaoDataBase().query(NOME_TABELA,
                    getColunasTabTijolo(), null, null, null, null,"IDTIJOLO DESC");
            // Each call starts a new list, so a second call does not repeat the rows.
            objListaTijolo = new ArrayList<TijoloModel>();
            // percorre o cursor carregando o TijoloModel
            // adiciona o TijoloModel na lista de tijolos
            if (cursor.getCount() > 0)
            {
                // The cursor starts before the first row, so each row is read once; an empty table
                // skips the loop and returns an empty list.
                while(cursor.moveToNext())
                {
                    TijoloModel tijoloLinha = new TijoloModel();

                    tijoloLinha.setIdTijolo(cursor.getInt(cursor.getColumnIndex("IDTIJOLO")));
                    tijoloLinha.setBase(cursor.getDouble(cursor.getColumnIndex("BASE")));
                    tijoloLinha.setAltura(cursor.getDouble(cursor.getColumnIndex("ALTURA")));
                    tijoloLinha.setLargura(cursor.getDouble(cursor.getColumnIndex("LARGURA")));
                    tijoloLinha.setNome(cursor.getString(cursor.getColumnIndex("NOME")));
                    // FragmentOne passes this value to getResources().getDrawable, so it must hold
                    // a drawable resource id.
                    tijoloLinha.setImg(cursor.getInt(cursor.getColumnIndex("IMG")));
                    tijoloLinha.setPADRAO(cursor.getInt(cursor.getColumnIndex("PADRAO")));
                    tijoloLinha.setIdProduto(cursor.getInt(cursor.getColumnIndex("IDPRODUTO")));

                    objListaTijolo.add(tijoloLinha);
                }

            }

        }

        catch (Exception err1)
        {
            // A failure during the loop returns the rows added so far; a failure in the query
            // returns the previous call's list, since the field was not yet replaced.
            Log.e(CATEGORIA, err1.toString());
        }
        finally
        {
            // Runs on every path, exceptions included; cursor is still null only when the query
            // call did not return.
            if (cursor != null && !cursor.isClosed())
            {
                cursor.close();
            }
        }

        return objListaTijolo;
    }

    //metodo para popular os valores do Tijolo
    private ContentValues contentValuesTijolo(TijoloModel tijolo)
    {
        // IDTIJOLO is left out, so insert gets a key assigned by SQLite and update keeps the row's
        // key; VALUESQNT and VALUESMETR are never set, so an insert leaves them NULL.
        ContentValues valores = new ContentValues();
        valores.put("BASE", tijolo.getBase());
        valores.put("ALTURA", tijolo.getAltura());
        valores.put("LARGURA", tijolo.getLargura());
        valores.put("NOME", tijolo.getNome());
        valores.put("IMG", tijolo.getImg());
        valores.put("PADRAO", tijolo.getPADRAO());
        valores.put("IDPRODUTO", tijolo.getIdProduto());
        return valores;
    }

    //metodo para inserir um Tijolo em banco
    public long insertTijolo(TijoloModel novoTijolo)
    {
        id =0;
        try
        {
            ContentValues contentValuesTijolo = contentValuesTijolo(novoTijolo);
            // Returns the new IDTIJOLO, or -1 when SQLite rejects the row; if an exception is
            // thrown first, the 0 set above is returned.
            id = databaseUtil.GetConexaoDataBase().insert(NOME_TABELA, null, contentValuesTijolo);
        }
        catch (Exception err1)
        {
            Log.e(CATEGORIA, err1.toString());
        }
        return id;
    }

    //metodo para alterar um Tijolo em banco
    public boolean alterarTijolo(TijoloModel objTijolo)
    {
        boolean resultadoAlteracao = false;
        try
        {
            // Matches on the primary key, so at most one row is rewritten.
            String where = "IDTIJOLO=?";
            String args[] = new String[]
                    {
                            String.valueOf(objTijolo.getIdTijolo())
                    };//Carregando o args com o IDTIJOLO
            int num = databaseUtil.GetConexaoDataBase().update(NOME_TABELA,
                    contentValuesTijolo(objTijolo), where, args); //instrução de alteração
            // True only when exactly one row changed; an id with no row updates 0 rows and gives
            // false.
            if (num == 1) {	resultadoAlteracao = true; }
        }
        catch (Exception err1){ Log.e(CATEGORIA, err1.toString()); }
        return resultadoAlteracao;
    }

    /**
     * Always returns a new TijoloModel, so a missing id is not shown by null; the model keeps its
     * starting values when no row matches or the query fails.
     */
    public TijoloModel buscaIndividualTijolo(int IDTIJOLO)
    {
        TijoloModel tijoloLinha = new TijoloModel();//instancia tijolo que será retornado
        Cursor cursor = null;//cursor para montagem da lista
        try
        {
            // IDTIJOLO is the primary key, so at most one row comes back and the loop below fills
            // the model once.
            String query = "SELECT * FROM TIJOLOS WHERE IDTIJOLO =" + IDTIJOLO + ";";//cursor recebe a busca
            cursor = databaseUtil.GetConexaoDataBase().rawQuery(query, null);
            if (cursor.getCount() > 0)
            {
                while(cursor.moveToNext())
                {
                    tijoloLinha.setIdTijolo(cursor.getInt(cursor.getColumnIndex("IDTIJOLO")));
                    tijoloLinha.setBase(cursor.getDouble(cursor.getColumnIndex("BASE")));
                    tijoloLinha.setAltura(cursor.getDouble(cursor.getColumnIndex("ALTURA")));
                    tijoloLinha.setLargura(cursor.getDouble(cursor.getColumnIndex("LARGURA")));
                    tijoloLinha.setNome(cursor.getString(cursor.getColumnIndex("NOME")));
                    tijoloLinha.setImg(cursor.getInt(cursor.getColumnIndex("IMG")));
                    tijoloLinha.setPADRAO(cursor.getInt(cursor.getColumnIndex("PADRAO")));
                    tijoloLinha.setIdProduto(cursor.getInt(cursor.getColumnIndex("IDPRODUTO")));

                }
            }
        }
        catch (Exception err1){	Log.e(CATEGORIA, err1.toString());}
        finally
        {
            // Closes the cursor on every path, exceptions included.
            if (cursor != null && !cursor.isClosed()){ cursor.close();}//se o cursor esta aberto | então irá ser fechado
        }
        return tijoloLinha;//retorna tijolo
    }



    //metodo para excluir um tijolo em banco
    public Boolean excluiIndividualTijolo(TijoloModel objTijolo)
    {
        boolean resultadoAlteracao = false;
        try
        {
            String where = "IDTIJOLO=?";
            String args[] = new String[]
                    {
                            String.valueOf(objTijolo.getIdTijolo())
                    };//Carregando o args com o IDTIJOLO
            // Deletes by primary key, so num is 0 or 1.
            int num = databaseUtil.GetConexaoDataBase().delete(NOME_TABELA, where, args); //instrução de delete
            // Deleting the same id twice gives true and then false, since the second call finds no
            // row.
            if (num == 1) {	resultadoAlteracao = true; }
        }
        catch (Exception err1){ Log.e(CATEGORIA, err1.toString()); }
        return resultadoAlteracao;
    }


}

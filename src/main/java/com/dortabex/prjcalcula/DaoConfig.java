/*
 * Reads and writes rows of the CONFIGURACAO table, whose cement, sand and lime values are carried
 * in ConfigModel objects. Each public method takes its connection from
 * DataBaseUtil.GetConexaoDataBase and runs a single query, insert, update or delete. It then turns
 * the result into a list, a model, a new id or a success flag. contentValuesConfig is the one
 * mapping from model to columns, shared by insert and update, while the two read methods copy
 * columns back by name. Every error is caught and logged under CATEGORIA, so callers get a default
 * result instead of an exception.
 */
package com.dortabex.prjcalcula;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DaoConfig {

    private static final String NOME_TABELA = "CONFIGURACAO";
    /**
     * Built in the constructor; SQLiteOpenHelper opens or creates the database file only when
     * GetConexaoDataBase first calls getWritableDatabase.
     */
    DataBaseUtil databaseUtil; // instancia dos utilitarios de base de dados
    /**
     * Holds the rows of the latest listaConfig call; a list returned earlier keeps its old
     * contents, because each call assigns a new list to this field.
     */
    private List<ConfigModel> objListaConfig; // lista de Config


    private static final String CATEGORIA = "DaoFavoritos";

    //metodo para recuperar os nomes das colunas
    public String[] getColunasTabConfig()
    {
        // The order here only fixes the cursor's column order; reads go by name through
        // getColumnIndex, so reordering does not change which value lands in which setter.
        String[] Config_COLUNAS_TAB_BD = new String[] {
                "IdConfig",
                "CimentoEspecifica",
                "AreiaEspecifica",
                "CalEspecifica",
                "CimentoUnitario",
                "AreiaUnitario",
                "CalUnitario"
        };
        return Config_COLUNAS_TAB_BD;
    }


    public DaoConfig(Context ctx)
    {
        try {
            databaseUtil = new DataBaseUtil(ctx);
            objListaConfig = new ArrayList<ConfigModel>();

        }
        catch (SQLiteException err){
            // Only logged, so databaseUtil stays null; each later method then fails inside its own
            // try block and returns its default result.
            Log.e(CATEGORIA, err.toString());
        }

    }

    //lista todas as configuracoes
    public List<ConfigModel> listaConfig()
    {
        Cursor cursor = null;
        try
        {
            // Selects the listed columns of every row with no filter, highest id first; SQLite
            // column names ignore case, so IDConfig sorts by IdConfig.
            cursor = databaseUtil.GetConexaoDataBase().query(NOME_TABELA,
                    getColunasTabConfig(), null, null, null, null,"IDConfig DESC");
            // Each call starts a new list, so a second call does not repeat the rows.
            objListaConfig = new ArrayList<ConfigModel>();
            // percorre o cursor carregando o ConfigModel
            // adiciona o ConfigModel na lista de configuracoes
            if (cursor.getCount() > 0)
            {
                // The cursor starts before the first row, so moveToNext visits each row once; an
                // empty table skips the loop and returns an empty list.
                while(cursor.moveToNext())
                {
                    ConfigModel ConfigLinha = new ConfigModel();

                    ConfigLinha.setIdConfig(cursor.getInt(cursor.getColumnIndex("IdConfig")));
                    ConfigLinha.setCimentoEspecifica(cursor.getDouble(cursor.getColumnIndex("CimentoEspecifica")));
                    ConfigLinha.setAreiaEspecifica(cursor.getDouble(cursor.getColumnIndex("AreiaEspecifica")));
                    ConfigLinha.setCalEspecifica(cursor.getDouble(cursor.getColumnIndex("CalEspecifica")));
                    ConfigLinha.setCimentoUnitario(cursor.getDouble(cursor.getColumnIndex("CimentoUnitario")));
                    ConfigLinha.setAreiaUnitario(cursor.getDouble(cursor.getColumnIndex("AreiaUnitario")));
                    ConfigLinha.setCalUnitario(cursor.getDouble(cursor.getColumnIndex("CalUnitario")));

                    objListaConfig.add(ConfigLinha);
                }

            }

        }

        catch (Exception err1)
        {
            // A failure midway returns the rows added so far; a failure in the query itself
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

        return objListaConfig;
    }


    //metodo para popular os valores do Config
    private ContentValues contentValuesConfig(ConfigModel Config)
    {
        // IdConfig is left out, so insert lets SQLite assign the INTEGER PRIMARY KEY and update
        // never changes a row's key.
        ContentValues valores = new ContentValues();
        valores.put("CimentoEspecifica", Config.getCimentoEspecifica());
        valores.put("AreiaEspecifica", Config.getAreiaEspecifica());
        valores.put("CalEspecifica", Config.getCalEspecifica());
        valores.put("CimentoUnitario", Config.getCimentoUnitario());
        valores.put("AreiaUnitario", Config.getAreiaUnitario());
        valores.put("CalUnitario", Config.getCalUnitario());
        return valores;
    }

    //metodo para inserir um Config em banco
    public long insertConfig(ConfigModel novoConfig)
    {
        // Stays 0 if an exception is thrown before insert returns, which callers can tell apart
        // from the -1 that insert gives for a rejected row.
        long id = 0;
        try
        {
            ContentValues contentValuesConfig = contentValuesConfig(novoConfig);
            // Returns the new row id, e.g. 1 for the first row in an empty table; the second
            // argument only matters for empty ContentValues, which are never built here.
            id = databaseUtil.GetConexaoDataBase().insert(NOME_TABELA, "", contentValuesConfig);
        }
        catch (Exception err1)
        {
            Log.e(CATEGORIA, err1.toString());
        }
        return id;
    }

    //metodo para alterar um Config em banco
    public boolean alterarConfig(ConfigModel objConfig)
    {
        boolean resultadoAlteracao = false;
        try
        {
            // Matches on the primary key, so at most one row is affected.
            String where = "IDConfig=?";
            String args[] = new String[]
                    {
                            String.valueOf(objConfig.getIdConfig())
                    };//Carregando o args com o IDConfig
            int num = databaseUtil.GetConexaoDataBase().update(NOME_TABELA,
                    contentValuesConfig(objConfig), where, args); //instrução de alteração
            // True only when exactly that row was rewritten; an id with no row updates 0 rows and
            // gives false.
            if (num == 1) {	resultadoAlteracao = true; }
        }
        catch (Exception err1){ Log.e(CATEGORIA, err1.toString()); }
        return resultadoAlteracao;
    }

    //Busca individual de Config
    public ConfigModel buscaIndividualConfig(int IDConfig)
    {
        // Created before the query so a model is always returned; with no matching row, or a
        // failed query, it keeps whatever values ConfigModel starts with.
        ConfigModel ConfigLinha = new ConfigModel();//instancia config que será retornado
        Cursor cursor = null;//cursor para montagem da lista
        try
        {
            // SELECT * also brings columns the model does not read; only the named columns are
            // copied below.
            String query = "SELECT * FROM " + NOME_TABELA + " WHERE IDConfig =" + IDConfig + ";";//cursor recebe a busca
            cursor = databaseUtil.GetConexaoDataBase().rawQuery(query, null);
            if (cursor.getCount() > 0)
            {
                // The id is the primary key, so this loop runs at most once and fills the single
                // model returned.
                while(cursor.moveToNext())
                {
                    ConfigLinha.setIdConfig(cursor.getInt(cursor.getColumnIndex("IdConfig")));
                    ConfigLinha.setCimentoEspecifica(cursor.getDouble(cursor.getColumnIndex("CimentoEspecifica")));
                    ConfigLinha.setAreiaEspecifica(cursor.getDouble(cursor.getColumnIndex("AreiaEspecifica")));
                    ConfigLinha.setCalEspecifica(cursor.getDouble(cursor.getColumnIndex("CalEspecifica")));
                    ConfigLinha.setCimentoUnitario(cursor.getDouble(cursor.getColumnIndex("CimentoUnitario")));
                    ConfigLinha.setAreiaUnitario(cursor.getDouble(cursor.getColumnIndex("AreiaUnitario")));
                    ConfigLinha.setCalUnitario(cursor.getDouble(cursor.getColumnIndex("CalUnitario")));
                }
            }
        }
        catch (Exception err1){	Log.e(CATEGORIA, err1.toString());}
        finally
        {
            if (cursor != null && !cursor.isClosed()){ cursor.close();}//se o cursor esta aberto | então irá ser fechado
        }
        return ConfigLinha;//retorna config
    }

    //metodo para excluir um Config em banco
    public Boolean excluiIndividualConfig(ConfigModel objConfig)
    {
        boolean resultadoAlteracao = false;
        try
        {
            String where = "IDConfig=?";
            String args[] = new String[]
                    {
                            String.valueOf(objConfig.getIdConfig())
                    };//Carregando o args com o IDConfig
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

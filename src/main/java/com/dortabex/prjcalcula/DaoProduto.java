package com.dortabex.prjcalcula;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for the PRODUTOS table. Errors are logged and swallowed, never thrown to the caller.
 */
public class DaoProduto {

    private static final String NOME_TABELA = "PRODUTOS";//nome da tabela prodotos no banco
    DataBaseUtil databaseUtil; // instancia dos utilitarios de base de dados
    private List<ProdutoModel> objListaProduto; // lista de produtos
    /**
     * This field holds the result of the last insertProduto call. It is reset to 0 at the start of
     * each insert.
     */
    public long id =0;



    /**
     * This is the log tag for every error in this class, so these errors appear under
     * "DaoFavoritos".
     */
    private static final String CATEGORIA = "DaoFavoritos";
    public DaoProduto(Context ctx)
    {
        // On SQLiteException the error is only logged, and any field not yet assigned stays null.
        try {
            databaseUtil = new DataBaseUtil(ctx);
            objListaProduto = new ArrayList<ProdutoModel>();

        }
        catch (SQLiteException err){
            Log.e(CATEGORIA, err.toString());
        }

    }
    //+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    //metodo para recuperar os nomes das colunas
    public String[] getColunasTabProduto()
    {
        // These names must match the PRODUTOS columns created in DataBaseUtil, because rows are
        // read back by column name.
        String[] Produto_COLUNAS_TAB_BD = new String[] {
                "IDPRODUTO",
                "TIPOPRODUTO",
                "VALORPRODUTO",
                "DETALHEPRODUTO",
                "CATEGORIA"
         };
        return Produto_COLUNAS_TAB_BD;
    }
    //+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++





    //+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++

    //lista todos os produtos
    public List<ProdutoModel> listaProdutos()
    {
        Cursor cursor = null;
        try
        {
            // Rows come back ordered by CATEGORIA ascending. Rows within the same category have no
            // guaranteed order.
            cursor = databaseUtil.GetConexaoDataBase().query(NOME_TABELA,
                    getColunasTabProduto(), null, null, null, null,"CATEGORIA ASC");
            // Each call starts a new list, so a second call does not repeat the rows.
            objListaProduto = new ArrayList<ProdutoModel>();
            // percorre o cursor carregando o ProdutoModel
            // adiciona o ProdutoModel na lista de produtos
            if (cursor.getCount() > 0)
            {
                // Each row is appended to objListaProduto, the same list instance this method
                // returns.
                while(cursor.moveToNext())
                {
                    ProdutoModel ProdutoLinha = new ProdutoModel();

                    ProdutoLinha.setIdProduto(cursor.getInt(cursor.getColumnIndex("IDPRODUTO")));
                    ProdutoLinha.setTipoProduto(cursor.getString(cursor.getColumnIndex("TIPOPRODUTO")));
                    ProdutoLinha.setValorProduto(cursor.getDouble(cursor.getColumnIndex("VALORPRODUTO")));
                    ProdutoLinha.setDetalheProduto(cursor.getString(cursor.getColumnIndex("DETALHEPRODUTO")));
                    ProdutoLinha.setCategoria(cursor.getInt(cursor.getColumnIndex("CATEGORIA")));


                    objListaProduto.add(ProdutoLinha);
                }

            }

        }

        catch (Exception err1)
        {
            // After an error, whatever rows were added before it are still returned.
            Log.e(CATEGORIA, err1.toString());
        }
        finally
        {
            if (cursor != null && !cursor.isClosed())
            {
                cursor.close();
            }
        }

        return objListaProduto;
    }



    //metodo para popular os valores do Produto
    private ContentValues contentValuesProduto(ProdutoModel Produto)
    {
        // IDPRODUTO is left out, so insert gets a key assigned by SQLite and update never changes
        // the key.
        ContentValues valores = new ContentValues();
        valores.put("TIPOPRODUTO", Produto.getTipoProduto());
        valores.put("VALORPRODUTO", Produto.getValorProduto());
        valores.put("DETALHEPRODUTO", Produto.getDetalheProduto());
        valores.put("CATEGORIA", Produto.getCategoria());
        return valores;
    }

    //metodo para inserir um Produto em banco
    public long insertProduto(ProdutoModel novoProduto)
    {
        // The reset means a failed insert reports 0 rather than the previous id.
        id =0;
        try
        {
            ContentValues contentValuesProduto = contentValuesProduto(novoProduto);
            // SQLiteDatabase.insert returns the new row id, or -1 if the insert fails.
            id = databaseUtil.GetConexaoDataBase().insert(NOME_TABELA, null, contentValuesProduto);
        }
        catch (Exception err1)
        {
            Log.e(CATEGORIA, err1.toString());
        }
        return id;
    }

    //metodo para alterar um Produto em banco
    public boolean alterarProduto(ProdutoModel objProduto)
    {
        boolean resultadoAlteracao = false;
        try
        {
            String where = "IDPRODUTO=?";
            String args[] = new String[]
                    {
                            String.valueOf(objProduto.getIdProduto())
                    };//Carregando o args com o IDPRODUTO
            int num = databaseUtil.GetConexaoDataBase().update(NOME_TABELA,
                    contentValuesProduto(objProduto), where, args); //instrução de alteração
            // The result is true only when exactly one row changed. An id that matches no row
            // gives false.
            if (num == 1) {	resultadoAlteracao = true; }
        }
        catch (Exception err1){ Log.e(CATEGORIA, err1.toString()); }
        return resultadoAlteracao;
    }

    //Busca individual de produto
    public ProdutoModel buscaIndividualProduto(int IDPRODUTO)
    {
        // When no row matches or the query fails, this model is returned as constructed.
        ProdutoModel ProdutoLinha = new ProdutoModel();//instancia produto que será retornado
        Cursor cursor = null;//cursor para montagem da lista
        try
        {
            // The int parameter is concatenated straight into the SQL text. IDPRODUTO is the
            // primary key, so at most one row matches.
            String query = "SELECT * FROM PRODUTOS WHERE IDPRODUTO =" + IDPRODUTO + ";";//cursor recebe a busca
            cursor = databaseUtil.GetConexaoDataBase().rawQuery(query, null);
            if (cursor.getCount() > 0)
            {
                while(cursor.moveToNext())
                {
                    ProdutoLinha.setIdProduto(cursor.getInt(cursor.getColumnIndex("IDPRODUTO")));
                    ProdutoLinha.setTipoProduto(cursor.getString(cursor.getColumnIndex("TIPOPRODUTO")));
                    ProdutoLinha.setValorProduto(cursor.getDouble(cursor.getColumnIndex("VALORPRODUTO")));
                    ProdutoLinha.setDetalheProduto(cursor.getString(cursor.getColumnIndex("DETALHEPRODUTO")));
                    ProdutoLinha.setCategoria(cursor.getInt(cursor.getColumnIndex("CATEGORIA")));
                }
            }
        }
        catch (Exception err1){	Log.e(CATEGORIA, err1.toString());}
        finally
        {
            if (cursor != null && !cursor.isClosed()){ cursor.close();}//se o cursor esta aberto | então irá ser fechado
        }
        return ProdutoLinha;//retorna produto
    }

    //retorna o proximo ID da tabela produtos
    public int RetornaProxID()
    {
        // This value stays 0 when the table is empty or the query fails, so the method then
        // returns 1.
        int ultimoID=0;//inicializa o id como 0
        Cursor cursor = null;//inicializa o cursor pra montar a lista
        try
        {
            // Only the row with the highest IDPRODUTO is fetched. For example, if the highest id
            // is 7, the method returns 8.
            String query = "SELECT * FROM PRODUTOS order by IDPRODUTO DESC LIMIT 1;";//consulta sql
            cursor = databaseUtil.GetConexaoDataBase().rawQuery(query, null);
            if (cursor.getCount() > 0)
            {
                while(cursor.moveToNext())
                {
                    // With LIMIT 1 this loop runs at most once.
                    ultimoID =cursor.getInt(cursor.getColumnIndex("IDPRODUTO"));
                }
            }
        }
        catch (Exception err1){	Log.e(CATEGORIA, err1.toString());}
        finally
        {
            if (cursor != null && !cursor.isClosed()){ cursor.close();}//se o cursor esta aberto | então irá ser fechado
        }
        return ultimoID+1;//retorna o ultimo id da tabela + 1
    }

    //metodo para excluir um produto em banco
    public Boolean excluiIndividualProduto(ProdutoModel objProduto)
    {
        // The result is true only when exactly one row was deleted.
        boolean resultadoAlteracao = false;
        try
        {
            String where = "IDPRODUTO=?";
            String args[] = new String[]
                    {
                            String.valueOf(objProduto.getIdProduto())
                    };//Carregando o args com o IDPRODUTO
            int num = databaseUtil.GetConexaoDataBase().delete(NOME_TABELA, where, args); //instrução de delete
            if (num == 1) {	resultadoAlteracao = true; }
        }
        catch (Exception err1){ Log.e(CATEGORIA, err1.toString()); }
        return resultadoAlteracao;
    }

}

package com.dortabex.prjcalcula;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens SISTEMA.db and creates the schema. Each DAO builds its own instance of this helper.
 */
public class DataBaseUtil extends SQLiteOpenHelper
{

    //Numeros para controle
    private static final String CATEGORIA = "DaoFavoritos";                //Nome da categoria para evitar erros em mensagens
    private static final String NOME_BASE_DE_DADOS = "SISTEMA.db";   //Nome da base de dados
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on existing installs the next time
     * the database is opened.
     */
    private static final int VERSAO_BASE_DE_DADOS = 1; //Versao da base de dados


    //++++++++++++++++++++++++++++++++Metodos de criacao de tabelas++++++++++++++++++++++++++++++++++++++++++++++++++++
    //Tabela de produtos
    private String scriptSQLCreate_PRODUTOS="CREATE TABLE PRODUTOS " +
            "(IDPRODUTO INTEGER PRIMARY KEY, TIPOPRODUTO TEXT NULL, VALORPRODUTO REAL NULL, " +
            "DETALHEPRODUTO TEXT NULL, CATEGORIA INTEGER NULL)";

    //Tabela de configuracao
    private String scriptSQLCreate_CONFIGURACAO="CREATE TABLE CONFIGURACAO  " +
            "(IdConfig INTEGER PRIMARY KEY, CimentoEspecifica real null, AreiaEspecifica REAL null, " +
            "CalEspecifica REAL NULL, CimentoUnitario REAL NULL, AreiaUnitario real NULL, CalUnitario real NULL)";

    //Tabela de azulejos
    private String scriptSQLCreate_AZULEJOS="CREATE TABLE AZULEJOS " +
            "(IDAZULEJO INTEGER PRIMARY KEY, BASE REAL NULL, ALTURA REAL NULL, " +
            "NOME TEXT NULL, IMG INTEGER NULL, PADRAO INT, VALUESQNT REAL, VALUESMETR REAL, IDPRODUTO INTEGER NULL)";


    //Tabela de tijolo
    private String scriptSQLCreate_TIJOLOS="CREATE TABLE TIJOLOS " +
            "(IDTIJOLO INTEGER PRIMARY KEY, BASE REAL NULL, ALTURA REAL NULL, LARGURA REAL NULL," +
            " NOME TEXT NULL, IMG INTEGER NULL, PADRAO INT, VALUESQNT REAL, VALUESMETR REAL, IDPRODUTO INTEGER NULL)";

    //+++++++++++++++++++++++++++++++Metodos de exclusao de tabelas++++++++++++++++++++++++++++++++++++++++++++++++++++
    //Excluir tabela de produtos
    private String scriptSQLDelete_PRODUTOS= "DROP TABLE IF EXISTS PRODUTOS";

    //Excluir tabela de configuracao
    private String scriptSQLDelete_CONFIGURACAO= "DROP TABLE IF EXISTS CONFIGURACAO";

    //Excluir tabela de azulejos
    private String scriptSQLDelete_AZULEJOS= "DROP TABLE IF EXISTS AZULEJOS";


    //Excluir tabela de tijolo
    private String scriptSQLDelete_TIJOLOS= "DROP TABLE IF EXISTS TIJOLOS";

    // Construtor padrao
    public DataBaseUtil(Context context)
    {
        super(context, NOME_BASE_DE_DADOS ,null, VERSAO_BASE_DE_DADOS);
    }


    /**
     * This runs only when SISTEMA.db does not exist yet. The DAOs rely on the column names in
     * these scripts.
     */
    @Override
    // Regra para criacao das tabelas.
    public void onCreate(SQLiteDatabase db) {
       //prods
        db.execSQL(scriptSQLCreate_PRODUTOS);
        //Azulejos
        db.execSQL(scriptSQLCreate_AZULEJOS);
        //Config
        db.execSQL(scriptSQLCreate_CONFIGURACAO);
        //Tijolos
        db.execSQL(scriptSQLCreate_TIJOLOS);

    }

    /**
     * Every table is dropped and recreated, so all stored rows are lost on any version change. IF
     * EXISTS lets the drops succeed even when a table is missing.
     */
    @Override
    // Regra para atualizar o script da base de dados.
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        db.execSQL(scriptSQLDelete_PRODUTOS);
        db.execSQL(scriptSQLDelete_AZULEJOS);
        db.execSQL(scriptSQLDelete_CONFIGURACAO);
        db.execSQL(scriptSQLDelete_TIJOLOS);
        onCreate(db);

    }

    // Metodo para conexão com o banco de dados.
    public SQLiteDatabase GetConexaoDataBase()
    {
        // getWritableDatabase opens the database on first use and calls onCreate or onUpgrade as
        // needed. It throws SQLiteException if the database cannot be opened.
        SQLiteDatabase db = getWritableDatabase();
        return db;
    }

}

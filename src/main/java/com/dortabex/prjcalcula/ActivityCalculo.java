/*
 * Lets the user list walls, each with a brick or block type and an area, and turns them into
 * material counts. onCreate loads the types into a swipe pager and wires every button. Each added
 * wall becomes five cells in CustomAdapter's static lists, plus a matching clone of its type in
 * listAdicionados, and every handler reads that shared state. Calcular and the budget button read
 * each wall's area back from the grid, subtract window and door areas, count bricks and merge
 * walls of the same type. Calcular then shows ActivityResult, while the budget button opens a web
 * budget page with mortar totals. Creating, editing or deleting a type restarts the screen after
 * clearing the grid lists.
 */
package com.dortabex.prjcalcula;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NavUtils;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Relies on CustomAdapter's static lists staying in step. listGrid, medidasJanelas, medidasPortas,
 * qntJanelas and qntPortas each hold five entries per wall, and listAdicionados holds one
 * TijoloModel per wall in the same order.
 */
public class ActivityCalculo extends ActionBarActivity {
	
	private LinearLayout linearLayout;
	EditText txtLargura, txtAltura, txtBase,txtNomeTijolo;
	FragmentManager fm;
	String[] NameBlocos;
	 public Double altura, comprimento;
		
    /**
     * Set from the first DaoConfig row on each budget press; CalcCimento, CalcCal and CalcAreia
     * divide by its unit values, so it must be set before they run.
     */
    public ConfigModel config;
	/**
	 * Every stored type, read once in onCreate and handed to the pager.
	 */
	List<TijoloModel> listTijolo;
	/**
	 * One cloned TijoloModel per wall row, in grid order; both calculations write each wall's net
	 * area and brick count into these clones.
	 */
	List<TijoloModel> listAdicionados;
	
	ImageButton swipEsquerda, swipDireita;
	ViewPager viewpager;
	/**
	 * Page index read when a wall is added; the 99 set in onCreate is replaced on the first add.
	 */
	public int listPosition;
	List<long[]> productsList; 
	GridView grd1;
	int[] ImagesBlocos;
	
	CustomAdapter novoAdaptador;

	/*
	 * Cada descrição e medição de parede é armazenada num GridView.
	 * O calculo usa as medidas do tipo de tijolo/bloco de cada parede adicionada.
	 * É possivel criar novos tipos de Tijolo/Bloco, editar e deletar os existentes.
	 */
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.calculo);
		
		// The up arrow shown here is handled in onOptionsItemSelected, which also clears the grid
		// lists.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		 
		// The grid's static lists outlive a recreated screen, such as after a rotation, so the
		// walls they show are taken back with them.
		listAdicionados = CustomAdapter.listGrid.isEmpty() ? new ArrayList<TijoloModel>() : CustomAdapter.listAdicionados;
		fm = getSupportFragmentManager();
		
		/*
		 * Array de imagens a serem exibidas quando houver janela ou porta
		 * que serão usadas no novoAdaptador(CustomAdapter)
		*/
		String[] prgmNameList = {"teste","teste","0","0","teste","teste","0","0"};
		int[] prgmImages={0,0,R.drawable.janela,R.drawable.porta_cinza,0,0,R.drawable.janela,R.drawable.porta_cinza};
		
		/*
		 * Recebe a lista de Tipo de Blocos/Tijolos e inser no Pager
		 * que serão exibidos em formato swipe(fragment) 
		 */
		DaoTijolo objDao = new DaoTijolo(getBaseContext());
        // Types come from storage each time the screen is built, which is why create, edit and
        // delete restart the activity to show their changes.
        listTijolo = objDao.listaTijolos();
		
		viewpager= (ViewPager) findViewById(R.id.pager);
		// The pager is built from listTijolo, and the handlers below index the current fragment's
		// listTijolo by the page number to find the shown type.
		PagerAdapter padapter = new PagerAdapter (fm, listTijolo);
		viewpager.setAdapter(padapter);
		
		swipEsquerda = (ImageButton) findViewById(R.id.swipEsquerda);
		swipDireita = (ImageButton)findViewById(R.id.swipDireita);
		
		listPosition = 99;
		
		//Desloca a tela para manter o campo em foco visivel quando o teclado abrir
		
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

		// These local finals shadow the grd1 and novoAdaptador fields; every listener below
		// captures the locals, not the fields.
		final GridView grd1 = (GridView) findViewById(R.id.grid_precos);
		final EditText txtComp=(EditText)findViewById(R.id.txtArea);
		Button btnAddParede= (Button)findViewById(R.id.btTeste);
		Button btnCalcular = (Button)findViewById(R.id.btCancelar);
		
		// CustomAdapter gets the activity and the two eight-entry arrays above; the add button
		// fills its static lists and then notifies it.
		final CustomAdapter novoAdaptador = new CustomAdapter(this, prgmNameList, prgmImages);
		
		final LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		
		grd1.setAdapter(novoAdaptador);

		final Button btCriar = (Button)findViewById(R.id.btCriar);
		final Button btEditarCriar = (Button)findViewById(R.id.btEditar);
		final Button btApagar = (Button)findViewById(R.id.btApagar);
		Button praConstruirButton = (Button) findViewById(R.id.praconstruir_bt);
		
		/*
		 * Método executa ao clicar no botão PraConstruir, que efetuará os calculos atualizados da 
		 * medida atribuida para cada tipo de tijolo/bloco passando como parâmetros de pesquisa ao API
		 * para a url do site, para verificar a compatibilidade com os materiais que eles disponibilizam
		 */
		praConstruirButton.setOnClickListener(new View.OnClickListener() {
		
			@Override
		public void onClick(View v) {

		        // Holder2 only serves as a slot for the TextView read from each row.
		        final Holder2 holder2 = new Holder2();
		        
		        
		        // An empty grid means no walls were added, so only the toast in the else branch
		        // runs.
		        if(grd1.getCount() != 0){
		         	//Efetua o calculo de todo o valor adicionado ao listAdicionados
				//Preenche as variaveis de arrays para cada linha que estava no GRIDVIEW
				String valuesDesc[] = new String[grd1.getCount()/5];
				// Each row is five cells, so getCount()/5 is the wall count; with 3 walls the grid
				// has 15 cells and these arrays get 3 slots.
				double valuesMetr[] = new double[grd1.getCount()/5];
				int valuesQnt[] = new int[grd1.getCount()/5];
				Integer[] values = new Integer[grd1.getCount()/5];
				// values receives the area-cell position of each row, 1, 6, 11 and so on; the cell
				// just before each (0, 5, 10) holds the description.
				int j = 1; int p = 0; int s = 0; 
				values[p] = j;
				for (p = 1; p < values.length;p++){
					j = j + 5;
					values[p] = j;
				}
				for (j = 0;j<values.length;j++){
					View row = novoAdaptador.getView(values[j]-1, grd1, null);
					holder2.tv = (TextView) row.findViewById(R.id.txtTijolo);
					valuesDesc[j] = holder2.tv.getText().toString();
					row = novoAdaptador.getView(values[j], grd1, null);
					holder2.tv = (TextView) row.findViewById(R.id.txtTijolo);
					// The area cell reads like "12.5 M²"; dropping the unit leaves "12.5 ", which
					// parseDouble accepts because it trims surrounding whitespace.
					valuesMetr[j] = Double.parseDouble(holder2.tv.getText().toString().replace("M²",""));
					}
				
				Double medidasPorta = 0.0;
				Double medidasJanela = 0.0;
				// Window-cell positions for the first 100 rows, 2, 7, 12 up to 497; the door cell
				// of each row is the next position.
				Integer[] valuesJanela = new Integer[100];
				j = 2;
				valuesJanela[0] = j;
				for (p = 1; p < 100;p++){
					j = j + 5;
					valuesJanela[p] = j;
				}
					
				//Descontando os valores de porta e janela
				for (p = 0;p<valuesDesc.length;p++){
					// Row p pairs with listAdicionados entry p, which holds only while walls are
					// appended and removed together with their grid rows.
					TijoloModel tijoloModelAux = listAdicionados.get(p);
					double base;
			    	double altura;
			    	
			    	// Measures are stored in centimetres; dividing by 100 gives metres, and 0.01 m
			    	// is added to each side of the face. For a 9x19x29 type (altura 19, base 29)
			    	// the face is 0.30 by 0.20 m.
			    	base = (tijoloModelAux.getBase() / 100) + 0.01;
			    	altura = (tijoloModelAux.getAltura()/100) + 0.01;
					// medidasPortas and medidasJanelas are indexed by grid position, so the door
					// value is read one position after the row's window position.
					medidasPorta = CustomAdapter.medidasPortas.get(valuesJanela[p] + 1);
					medidasJanela = CustomAdapter.medidasJanelas.get(valuesJanela[p]);
					valuesMetr[p] = valuesMetr[p] - medidasPorta - medidasJanela;
					// Net area over face area, truncated by the int cast: a 12 m² wall with 1.2 m²
					// of openings and a 0.30 by 0.20 face gives 10.8 / 0.06, about 180.
					valuesQnt[p] = (int) ((1*valuesMetr[p])/(base*altura));}
				//Seta a Metragem e a Quantidade em cada item do listAdicionados
				//essa lista será usada no calculo
				 for(int k=0; k <listAdicionados.size(); k++)
		          {listAdicionados.get(k).setvaluesMetr(valuesMetr[k]);
		          // Every clone is written afresh on each press, overwriting the sums the merge
		          // below left in it, so pressing again does not add walls twice.
		          listAdicionados.get(k).setvaluesQnt(valuesQnt[k]);}
				 
				 //Removendo items duplicados, somando-os.
				 List<TijoloModel> listCalculo = new ArrayList<TijoloModel>();
			        // Merges walls by type name. The first wall of each name takes the area and
			        // count of every other wall with that name, and only it goes into listCalculo,
			        // so walls A 5 m², B 3 m², A 4 m² give A 9 m² and B 3 m².
			        for(p = 0; p<listAdicionados.size(); p++)
			        {	Boolean volta = false;
			             // volta becomes true when this name already went into listCalculo, so a
			             // later wall of that name is skipped entirely.
			             for(int saux=0; saux <listCalculo.size(); saux++)
			                 {	if (listAdicionados.get(p).getNome().equals(listCalculo.get(saux).getNome())){
			                		volta = true;}
			                 }
			                 if (volta == false)
			                 {
			                 for(s=0; s<listAdicionados.size(); s++)
			                            {
			                                if (listAdicionados.get(p).getNome().equals(listAdicionados.get(s).getNome()) && p!= s ){
			                                     //Caso sejam iguais, somar as metragens
			                                listAdicionados.get(p).setvaluesMetr(listAdicionados.get(p).getvaluesMetr() + listAdicionados.get(s).getvaluesMetr());
			                                listAdicionados.get(p).setvaluesQnt(listAdicionados.get(p).getvaluesQnt() + listAdicionados.get(s).getvaluesQnt());
			                                }
			                            }
			                 // The first wall of each name is added itself, not a copy, so the
			                 // clone shared with the grid carries the merged totals and
			                 // listCalculo keeps first-appearance order.
			                 listCalculo.add(listAdicionados.get(p));}
			        }
			        if (((listAdicionados.size() == 1) && (listCalculo.size() == 0))){
			        	listCalculo.add(listAdicionados.get(0));
			        }
				 
				 /*
					 * Coloca a url da compatibilidade com os itens e a quantidade necessária
					 * a cada tipo de tijolo/bloco / cimento / cal / areia , sempre
					 * coincidindo nessa ordem a quantidade de tipos de tijolo/codigobloco&quantidade
					 * 
					 */
				String produtosAPI = "";			 
		        
				/*
				 * Faz o calculo atualizado com as devidas porcentagens em %(PORCENTAGEM)
				 * para adicionar o valor adicional e não faltar material
				 * então preenche a variavel produtoAPI e seta os Tipos/Quantidade
				 * para ser exibido juntamente no site do PraConstruir
				 */
		        int PORCENTAGEMA = 10;
		        final DaoConfig objDaoConfig = new DaoConfig(getBaseContext());
		        // get(0) needs at least one stored configuration row; an empty list throws here
		        // before any query is built.
		        config = objDaoConfig.listaConfig().get(0);
		        double v_Cimento =0;
		        double v_Areia =0;
		        double v_Agua = 0;
		        double v_Cal=0;	
	        	Boolean verificaConstruir = false;
	        	 for(int i=0; i <listCalculo.size(); i++)
			        {
			      	 TijoloModel tijolo = listCalculo.get(i);
			      	 
			      	// The measures go in as plain metres, without the 0.01 m used for the count,
			      	// and the count passed is the one before the 10% extra added below.
			      	double v_V = CalcVolume(tijolo.getvaluesMetr(),tijolo.getvaluesQnt(),tijolo.getBase()/100,tijolo.getAltura()/100,tijolo.getLargura()/100);
				     // The weights 1, 2, 8 and 0.5 are the ones CalcCimento, CalcCal, CalcAreia
				     // and CalcAgua multiply by, so v_C is the share of one part of the mix, using
				     // config's specific values.
				     double v_C = (v_V / (1/config.getCimentoEspecifica() +
						 2/config.getCalEspecifica() + 8/config.getAreiaEspecifica() + 0.5));
				     // Mortar totals add up across all merged types, while each type's own brick
				     // entry is appended separately below.
				     v_Cimento = v_Cimento + CalcCimento(v_C);
				     v_Areia = v_Areia + CalcAreia(v_C);
				     v_Agua = v_Agua + CalcAgua(v_C);
				     v_Cal = v_Cal + CalcCal(v_C);
				     // Adds PORCENTAGEMA percent to the count after the mortar figures are taken:
				     // 180 becomes 198.0.
				     tijolo.setvaluesQnt(tijolo.getvaluesQnt() + ((tijolo.getvaluesQnt() * PORCENTAGEMA)/100.0));
				     
			        	 // Only these four size names and the names Cimento, Cal and Areia have
			        	 // product codes; any other type, such as one created by the user, adds
			        	 // nothing to the query.
			        	 if  (tijolo.getNome().equals("9x19x29")){
			        		 // The & goes only between entries, so the query never starts with
			        		 // one.
			        		 if(produtosAPI.length() > 0){
			        			 produtosAPI = produtosAPI + "&";
			        		 }
			        		 // Each entry reads q= followed by two codes and the count rounded up:
			        		 // 198.0 gives 198 and 198.2 gives 199.
			        		 produtosAPI = produtosAPI + "q=" + "116640,"+"11440," + (int)Math.ceil(tijolo.getvaluesQnt());
			        		 verificaConstruir = true;
			        	}
			        	 else  if  (tijolo.getNome().equals("11.5x19x19")){
			        		 if(produtosAPI.length() > 0){
			        			 produtosAPI = produtosAPI + "&";
			        		 }
			        		 produtosAPI = produtosAPI + "q=" + "116640,"+"11616," + (int)Math.ceil(tijolo.getvaluesQnt());
			        		 verificaConstruir = true;
			        	}
			        	 else  if  (tijolo.getNome().equals("9x14x24")){
			        		 if(produtosAPI.length() > 0){
			        			 produtosAPI = produtosAPI + "&";
			        		 }
			        		 produtosAPI = produtosAPI + "q=" + "116640,"+"11435," + (int)Math.ceil(tijolo.getvaluesQnt());
			        		 verificaConstruir = true;
			        	}
			        	 else  if  (tijolo.getNome().equals("14x19x39")){
			        		 if(produtosAPI.length() > 0){
			        			 produtosAPI = produtosAPI + "&";
			        		 }
			        		 produtosAPI = produtosAPI + "q=" + "116640,"+"11156," + (int)Math.ceil(tijolo.getvaluesQnt());
			        		 verificaConstruir = true;
			        	}
			        	 else  if  (tijolo.getNome().equals("Cimento")){
			        		 if(produtosAPI.length() > 0){
			        			 produtosAPI = produtosAPI + "&";
			        		 }
			        		 produtosAPI = produtosAPI + "q=" + "116516,"+"11591," + (int)Math.ceil(tijolo.getvaluesQnt());
			        		 verificaConstruir = true;
			        	}
			        	 else  if  (tijolo.getNome().equals("Cal")){
			        		 if(produtosAPI.length() > 0){
			        			 produtosAPI = produtosAPI + "&";
			        		 }
			        		 produtosAPI = produtosAPI + "q=" + "116561,"+"11588," + (int)Math.ceil(tijolo.getvaluesQnt());
			        		 verificaConstruir = true;
			        	}
			        	 else  if  (tijolo.getNome().equals("Areia")){
			        		 if(produtosAPI.length() > 0){
			        			 produtosAPI = produtosAPI + "&";
			        		 }
			        		 produtosAPI = produtosAPI + "q=" + "116502,"+"11531," + (int)Math.ceil(tijolo.getvaluesQnt());
			        		 verificaConstruir = true;
			        	}
			        }
	        	 
	        	// verificaConstruir stays false when no merged type had a known name; then no page
	        	// opens and the mortar totals are discarded.
	        	if (verificaConstruir == false){
	        		Toast.makeText(getBaseContext(), "Este não é um produto padrão.", Toast.LENGTH_SHORT).show();
	        	}
	        	else{
	        		// At least one entry exists here, so the three mortar materials are appended
	        		// with a leading &, each total rounded up by Math.ceil.
	        		produtosAPI = produtosAPI +
			        		 "&q=" + "116516,"+"11591," + (int)Math.ceil(v_Cimento);
	        	
	        	     produtosAPI = produtosAPI +
	        		 "&q=" + "116561,"+"11588," + (int)Math.ceil(v_Cal);
	        		 produtosAPI = produtosAPI + 
	        		 "&q=" + "116502,"+"11531," + (int)Math.ceil(v_Areia);
	        	
	        		Uri uri = Uri.parse("https://praconstruir.com.br/consumidor/painel/orcamento/?" +produtosAPI);
	        		// ACTION_VIEW hands the https address to whatever app handles web pages on the
	        		// device.
	        		Intent intent = new Intent(Intent.ACTION_VIEW,uri);
	        		startActivity(intent);
	        	} 
			}	
        else{
        	Toast.makeText(getBaseContext(), "Nenhuma area foi adicionada ao calculo.", Toast.LENGTH_SHORT).show();}
    }});
		
		/*
		 * Concedendo permissões ao botão de apagar Tipo de Tijolo
		 * verifica-se se o Tipo selecionado é padrão ou criado pelo usuario
		 */
		btApagar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
      // The fragment for the current page is looked up through the pager's adapter, and its
      // listTijolo is indexed by the same page number to get the shown type.
      FragmentOne fragment = (FragmentOne) viewpager.getAdapter().instantiateItem(viewpager, viewpager.getCurrentItem());
      TijoloModel tijolo = fragment.listTijolo.get(viewpager.getCurrentItem());
      // The create dialog stores PADRAO 1, so only user-created types can be deleted; any other
      // value is refused as a standard type.
      if (tijolo.getPADRAO() == 1){
      DaoTijolo objDaoTijolo = new DaoTijolo(getBaseContext());
      //retorna true ou false
      if (objDaoTijolo.excluiIndividualTijolo(tijolo)){
          //É NECESSARIO APAGAR O PRODUTO RELACIONADO AO TIPO CRIADO
          DaoProduto objDaoProduto = new DaoProduto(getBaseContext());
          // Built to carry the linked product id to excluiIndividualProduto, so the type's product
          // row is removed along with it.
          ProdutoModel produto = new ProdutoModel();
          produto.setIdProduto(tijolo.getIdProduto());
          produto.setTipoProduto(tijolo.getNome());
          produto.setValorProduto(0.0);
          produto.setDetalheProduto("milheiro");
        
          objDaoProduto.excluiIndividualProduto(produto);
        
          Toast.makeText(getBaseContext(), "Tipo excluído com sucesso!.", Toast.LENGTH_SHORT).show();
          // Restarts the screen so the pager reloads the types. The new activity is created only
          // after this handler returns, so the grid lists are already cleared when its onCreate
          // checks listGrid, and it starts a fresh listAdicionados; finish closes this screen.
          Intent refresh = new Intent(getApplicationContext(),ActivityCalculo.class);
          startActivity(refresh);
          CustomAdapter.listGrid.clear();
			CustomAdapter.medidasJanelas.clear();
			CustomAdapter.medidasPortas.clear();
			CustomAdapter.qntJanelas.clear();
			CustomAdapter.qntPortas.clear();
          novoAdaptador.notifyDataSetChanged();
          finish();
      }
      else{
    	  Toast.makeText(getBaseContext(), "Não foi possível excluir.", Toast.LENGTH_SHORT).show();
      }
      }
      else{
          Toast.makeText(getBaseContext(), "Não é possível excluir um Tipo Padrão.", Toast.LENGTH_SHORT).show();
      }
  }});
		
		/*
		 * Concedendo permissões ao botão CRIAR um novo Tipo de Tijolo/Bloco ao usuário
		 */
		btCriar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
	      // The same activity_criar layout serves creating here and editing below.
	      final View rowCriar = inflater.inflate(R.layout.activity_criar, null);
	      AlertDialog.Builder alertDialog = new AlertDialog.Builder(ActivityCalculo.this);
	      alertDialog.setView(rowCriar);
	      final EditText txtLargura = (EditText) rowCriar.findViewById(R.id.txtLargura);
	      final EditText txtAltura = (EditText) rowCriar.findViewById(R.id.txtAltura);
	      final EditText txtBase = (EditText) rowCriar.findViewById(R.id.txtBase);
	      final EditText txtNomeTijolo = (EditText) rowCriar.findViewById(R.id.txtNomeTijolo);
	      
	      //Monta o nome do Tijolo/Bloco a partir das medidas digitadas
	      txtLargura.addTextChangedListener(new TextWatcher() {
	      // Each of the three watchers rebuilds the name as largura x altura x base once all three
	      // fields hold non-blank text, so 9, 19 and 29 give "9x19x29"; a name typed by hand is
	      // replaced by the next change to any measure.
	      @Override
	      public void onTextChanged(CharSequence s, int start, int before, int count) {
	          //Se todas as medidas estão preenchidas, preenche o nome
	          if(!txtAltura.getText().toString().trim().equals("") && !txtLargura.getText().toString().trim().equals("") && !txtBase.getText().toString().trim().equals("") ){
	      		txtNomeTijolo.setText(txtLargura.getText().toString()+"x"+txtAltura.getText().toString()+"x"+txtBase.getText().toString());}
		}
		      @Override
		      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		      }
		      @Override
		      public void afterTextChanged(Editable s) {
		      }
	});
		      
		      txtBase.addTextChangedListener(new TextWatcher() {
              @Override
                  public void onTextChanged(CharSequence s, int start, int before, int count) {
                  //Se todas as medidas estão preenchidas, preenche o nome
                          if(!txtAltura.getText().toString().trim().equals("") && !txtLargura.getText().toString().trim().equals("") && !txtBase.getText().toString().trim().equals("") ){
                          txtNomeTijolo.setText(txtLargura.getText().toString()+"x"+txtAltura.getText().toString()+"x"+txtBase.getText().toString());}
                  }
                  @Override
                  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                  }
                  @Override
                  public void afterTextChanged(Editable s) {
                  }
          });
          
		      txtAltura.addTextChangedListener(new TextWatcher() {
	              @Override
	                  public void onTextChanged(CharSequence s, int start, int before, int count) {
	                  //Se todas as medidas estão preenchidas, preenche o nome
	                          if(!txtAltura.getText().toString().trim().equals("") && !txtLargura.getText().toString().trim().equals("") && !txtBase.getText().toString().trim().equals("") ){
	                          txtNomeTijolo.setText(txtLargura.getText().toString()+"x"+txtAltura.getText().toString()+"x"+txtBase.getText().toString());}
	                  }
	                  @Override
	                  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	                  }
	                  @Override
	                  public void afterTextChanged(Editable s) {
	                  }
	          });
	         
	      // The negative button slot carries the Salvar label and the positive slot carries
	      // Cancelar, so the save logic sits here.
	      alertDialog.setNegativeButton("Salvar",
	             new DialogInterface.OnClickListener() {
	      @Override
	      public void onClick(DialogInterface dialog, int which) {
	         //Cada campo precisa estar preenchido e não terminar com "."
	      if(txtLargura.getText().length() > 0 && !txtLargura.getText().toString().substring(txtLargura.getText().length() - 1).equals(".")){
	          if(txtAltura.getText().length() > 0 && !txtAltura.getText().toString().substring(txtAltura.getText().length() - 1).equals(".")){
	              if(txtBase.getText().length() > 0 && !txtBase.getText().toString().substring(txtBase.getText().length() - 1).equals(".")){
	                  if(txtNomeTijolo.getText().length() > 0 && !txtNomeTijolo.getText().toString().substring(txtNomeTijolo.getText().length() - 1).equals(".")){
	                      //NECESSARIO EXECUTAR A CRIAÇÃO DE UM PRODUTO PARA SER RELACIONADO COM O CRIADO.
	                      DaoProduto objDaoProduto = new DaoProduto(getBaseContext());
	                      // The product is inserted first because the new type stores
	                      // objDaoProduto.id, read right after insertProduto, as its link to that
	                      // product.
	                      ProdutoModel produto = new ProdutoModel();
	                      produto.setTipoProduto(prjCalcula.SemFracaoZero(txtNomeTijolo.getText().toString()));
	                      produto.setValorProduto(0.0);
	                      produto.setDetalheProduto("Unidade");
	                      produto.setCategoria(0);
	                      objDaoProduto.insertProduto(produto);
	                      DaoTijolo objDaoTijolo = new DaoTijolo(getBaseContext());
	                      TijoloModel tijolo = new TijoloModel();
	                      // A zero fraction is dropped, so "19.0" becomes "19" and "19.05" stays as typed.
	                      tijolo.setAltura(Double.parseDouble(prjCalcula.SemFracaoZero(txtAltura.getText().toString())));
	                      tijolo.setBase(Double.parseDouble(prjCalcula.SemFracaoZero(txtBase.getText().toString())));
	                      tijolo.setLargura(Double.parseDouble(prjCalcula.SemFracaoZero(txtLargura.getText().toString())));
	                      tijolo.setNome(prjCalcula.SemFracaoZero(txtNomeTijolo.getText().toString()));
	                      tijolo.setImg(R.drawable.tijolo_editado);
	                      tijolo.setIdProduto((int) objDaoProduto.id);
	                      // PADRAO 1 marks a user-created type, the value the delete and edit
	                      // buttons check.
	                      tijolo.setPADRAO(1);
	                      objDaoTijolo.insertTijolo(tijolo);
	                      
	                      Toast.makeText(getBaseContext(), "Novo Tijolo/Bloco criado.", Toast.LENGTH_SHORT).show();
	                       
	                      // Restarts the screen as the delete handler does, so the new type
	                      // appears in the pager and the grid starts empty.
	                      Intent refresh = new Intent(getApplicationContext(),ActivityCalculo.class);
	                      startActivity(refresh);
	                      CustomAdapter.listGrid.clear();
	          			CustomAdapter.medidasJanelas.clear();
	          			CustomAdapter.medidasPortas.clear();
	          			CustomAdapter.qntJanelas.clear();
	          			CustomAdapter.qntPortas.clear();
	                      novoAdaptador.notifyDataSetChanged();
	                      finish();
	                      }
	                  else{
	                      Toast.makeText(getBaseContext(), "O Nome para o Tijolo/Bloco ser especificado corretamente.", Toast.LENGTH_SHORT).show();
	                  }
	                  }
	              else{
	                  Toast.makeText(getBaseContext(), "A Base precisa ser especificada corretamente.", Toast.LENGTH_SHORT).show();
	              }
	              }else{
	          Toast.makeText(getBaseContext(), "A Atura precisa ser especificada corretamente.", Toast.LENGTH_SHORT).show();
	      }
	      }
	      else{
	          Toast.makeText(getBaseContext(), "A Largura precisa ser especificada corretamente.", Toast.LENGTH_SHORT).show();
	      }
	      }});
	
	      alertDialog.setPositiveButton("Cancelar",
	new DialogInterface.OnClickListener() {
	@Override
	public void onClick(DialogInterface dialog, int wich) {
	}});
	AlertDialog dialog = alertDialog.create();
	dialog.show();
	}});
		
		/*
		 * Concedendo permissões ao botão EDITAR um novo Tipo de Tijolo/Bloco ao usuário
		 */
		btEditarCriar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
      FragmentOne fragment = (FragmentOne) viewpager.getAdapter().instantiateItem(viewpager, viewpager.getCurrentItem());
      TijoloModel tijolo = fragment.listTijolo.get(viewpager.getCurrentItem());
      // Here 0 is refused, the opposite check to the delete button's requirement of 1.
      if (tijolo.getPADRAO() == 0){
          Toast.makeText(getBaseContext(), "Não é possível editar um Tipo Padrão.", Toast.LENGTH_SHORT).show();
      }
      else{
          final View rowCriar = inflater.inflate(R.layout.activity_criar, null);
          AlertDialog.Builder alertDialog = new AlertDialog.Builder(ActivityCalculo.this);
          alertDialog.setView(rowCriar);
          final EditText txtLargura = (EditText) rowCriar.findViewById(R.id.txtLargura);
          final EditText txtAltura = (EditText) rowCriar.findViewById(R.id.txtAltura);
          final EditText txtBase = (EditText) rowCriar.findViewById(R.id.txtBase);
          final EditText txtNomeTijolo = (EditText) rowCriar.findViewById(R.id.txtNomeTijolo);
          final TextView txtIdTijolo = (TextView) rowCriar.findViewById(R.id.txtId);
          // The fields are filled before the watchers are attached, so prefilling does not
          // overwrite the stored name.
          txtLargura.setText(prjCalcula.SemFracaoZero(String.valueOf(tijolo.getLargura())));
          txtBase.setText(prjCalcula.SemFracaoZero(String.valueOf(tijolo.getBase())));
          txtAltura.setText(prjCalcula.SemFracaoZero(String.valueOf(tijolo.getAltura())));
          txtNomeTijolo.setText(prjCalcula.SemFracaoZero(String.valueOf(tijolo.getNome())));
          // The hidden id field carries the type's id to the save handler; removing ".0" lets
          // Integer.parseInt read it, so "7.0" becomes "7".
          txtIdTijolo.setText(String.valueOf(tijolo.getIdTijolo()).replace(".0",""));
          //Monta o nome do Tijolo/Bloco a partir das medidas digitadas
          txtLargura.addTextChangedListener(new TextWatcher() {
  	      @Override
  	      public void onTextChanged(CharSequence s, int start, int before, int count) {
  	          //Se todas as medidas estão preenchidas, preenche o nome
  	          if(!txtAltura.getText().toString().trim().equals("") && !txtLargura.getText().toString().trim().equals("") && !txtBase.getText().toString().trim().equals("") ){
  	      		txtNomeTijolo.setText(txtLargura.getText().toString()+"x"+txtAltura.getText().toString()+"x"+txtBase.getText().toString());}
  		}
  		      @Override
  		      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  		      }
  		      @Override
  		      public void afterTextChanged(Editable s) {
  		      }
  	});
  		      
  		      txtBase.addTextChangedListener(new TextWatcher() {
                @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    //Se todas as medidas estão preenchidas, preenche o nome
                            if(!txtAltura.getText().toString().trim().equals("") && !txtLargura.getText().toString().trim().equals("") && !txtBase.getText().toString().trim().equals("") ){
                            txtNomeTijolo.setText(txtLargura.getText().toString()+"x"+txtAltura.getText().toString()+"x"+txtBase.getText().toString());}
                    }
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }
                    @Override
                    public void afterTextChanged(Editable s) {
                    }
            });
            
  		      txtAltura.addTextChangedListener(new TextWatcher() {
  	              @Override
  	                  public void onTextChanged(CharSequence s, int start, int before, int count) {
  	                  //Se todas as medidas estão preenchidas, preenche o nome
  	                          if(!txtAltura.getText().toString().trim().equals("") && !txtLargura.getText().toString().trim().equals("") && !txtBase.getText().toString().trim().equals("") ){
  	                          txtNomeTijolo.setText(txtLargura.getText().toString()+"x"+txtAltura.getText().toString()+"x"+txtBase.getText().toString());	}
  	                  }
  	                  @Override
  	                  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  	                  }
  	                  @Override
  	                  public void afterTextChanged(Editable s) {
  	                  }
  	          });
  	          
          
          // The save rules match the create dialog: each field must be non-empty and must not end
          // in a dot.
          alertDialog.setNegativeButton("Salvar",
              new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                  //Cada campo precisa estar preenchido e não terminar com "."
                  if(txtLargura.getText().length() > 0 && !txtLargura.getText().toString().substring(txtLargura.getText().length() - 1).equals(".")){
                      if(txtAltura.getText().length() > 0 && !txtAltura.getText().toString().substring(txtAltura.getText().length() - 1).equals(".")){
                          if(txtBase.getText().length() > 0 && !txtBase.getText().toString().substring(txtBase.getText().length() - 1).equals(".")){
                              if(txtNomeTijolo.getText().length() > 0 && !txtNomeTijolo.getText().toString().substring(txtNomeTijolo.getText().length() - 1).equals(".")){
                                  //INSTANCE CURRENT FRAGMENT
                                  FragmentOne fragment = (FragmentOne) viewpager.getAdapter().instantiateItem(viewpager, viewpager.getCurrentItem());
                                  // The current type is looked up again at save time only to copy
                                  // its product id; the type's own id comes from the hidden field.
                                  TijoloModel tijolo = fragment.listTijolo.get(viewpager.getCurrentItem());
                                  
                                  DaoTijolo objDaoTijolo = new DaoTijolo(getBaseContext());
                                  TijoloModel tijoloEditado = new TijoloModel();
                                  tijoloEditado.setIdTijolo(Integer.parseInt(txtIdTijolo.getText().toString().replace(".0","")));
                                  tijoloEditado.setAltura(Double.parseDouble(prjCalcula.SemFracaoZero(txtAltura.getText().toString())));
                                  tijoloEditado.setBase(Double.parseDouble(prjCalcula.SemFracaoZero(txtBase.getText().toString())));
                                  tijoloEditado.setLargura(Double.parseDouble(prjCalcula.SemFracaoZero(txtLargura.getText().toString())));
                                  tijoloEditado.setNome(txtNomeTijolo.getText().toString());
                                  tijoloEditado.setImg(R.drawable.tijolo_editado);
                                  tijoloEditado.setIdProduto(tijolo.getIdProduto());
                                  tijoloEditado.setPADRAO(1);
                                  objDaoTijolo.alterarTijolo(tijoloEditado);
                                  
                                //NECESSARIO EXECUTAR A ALTERACAO DE UM PRODUTO PARA SER RELACIONADO COM O CRIADO.
                                  DaoProduto objDaoProduto = new DaoProduto(getBaseContext());
                                  // The linked product is fetched by id and given the new name, so
                                  // product and type keep the same name.
                                  ProdutoModel produto = objDaoProduto.buscaIndividualProduto(tijoloEditado.getIdProduto());
                                  produto.setTipoProduto(txtNomeTijolo.getText().toString());
                                  objDaoProduto.alterarProduto(produto);
                                  
                                  Toast.makeText(getBaseContext(), "Tijolo/Bloco atualizado.", Toast.LENGTH_SHORT).show();
                                  // Restarts the screen as in the delete handler, so the pager
                                  // shows the edited measures and the grid starts empty.
                                  Intent refresh = new Intent(getApplicationContext(),ActivityCalculo.class);
                                  startActivity(refresh);
                                  CustomAdapter.listGrid.clear();
                      			CustomAdapter.medidasJanelas.clear();
                      			CustomAdapter.medidasPortas.clear();
                      			CustomAdapter.qntJanelas.clear();
                      			CustomAdapter.qntPortas.clear();
                                  novoAdaptador.notifyDataSetChanged();
                                  finish();
                          }	
                          else{
                              Toast.makeText(getBaseContext(), "O Nome para o Tijolo/Bloco ser especificado corretamente.", Toast.LENGTH_SHORT).show();
                          }
                          }
                          else{
                              Toast.makeText(getBaseContext(), "A Base precisa ser especificada corretamente.", Toast.LENGTH_SHORT).show();
                          }
                          }else{
                      Toast.makeText(getBaseContext(), "A Atura precisa ser especificada corretamente.", Toast.LENGTH_SHORT).show();
                  }
                  }
                  else{
                      Toast.makeText(getBaseContext(), "A Largura precisa ser especificada corretamente.", Toast.LENGTH_SHORT).show();
                  }
              }});

              alertDialog.setPositiveButton("Cancelar",
          new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int wich) {
          }});
          AlertDialog dialog = alertDialog.create();
          dialog.show();
          }}});
		
		swipEsquerda.setOnClickListener(new View.OnClickListener() {
			 
            // ViewPager clamps the index, so on the first page this press has no effect.
            @Override
            public void onClick(View v) {
                //Volta para o tipo anterior
                    viewpager.setCurrentItem(viewpager.getCurrentItem() - 1, true);
            }
        });
		
		/*
		 * Concedendo permissões ao botão da seta da DIREITA A 
		 * ESQUERDA e DIREITA para caso o usuário queira navegar rapidamente entre os tipos*/
        swipDireita.setOnClickListener(new View.OnClickListener() {
 
            // ViewPager clamps the index, so on the last page this press has no effect.
            @Override
            public void onClick(View v) {
                //Avança para o próximo tipo
                viewpager.setCurrentItem(viewpager.getCurrentItem() + 1, true);
            }
        });
        
        /*
         * Clique para Calcular a quantidade de tijolo usado, exibindo o resultado
         * na tela ActivityResult
         */
		btnCalcular.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
        
        Holder2 holder2 = new Holder2();
        // Repeats the budget button's steps: grid reading, opening subtraction, brick counting and
        // merging by name. It then passes the merged list on instead of building a query.
        if(grd1.getCount() != 0){
			//Preenche as variaveis de arrays para cada linha que estava no GRIDVIEW
			String valuesDesc[] = new String[grd1.getCount()/5];
			double valuesMetr[] = new double[grd1.getCount()/5];
			int valuesQnt[] = new int[grd1.getCount()/5];
			// values gets the area-cell positions 1, 6, 11 and so on, one per row; the description
			// cell sits one position earlier.
			Integer[] values = new Integer[grd1.getCount()/5];
			int j = 1; int p = 0; int s = 0; 
			values[p] = j;
			for (p = 1; p < values.length;p++){
				j = j + 5;
				values[p] = j;
			}
			for (j = 0;j<values.length;j++){
				View row = novoAdaptador.getView(values[j]-1, grd1, null);
				holder2.tv = (TextView) row.findViewById(R.id.txtTijolo);
				valuesDesc[j] = holder2.tv.getText().toString();
				row = novoAdaptador.getView(values[j], grd1, null);
				holder2.tv = (TextView) row.findViewById(R.id.txtTijolo);
				valuesMetr[j] = Double.parseDouble(holder2.tv.getText().toString().replace("M²",""));
				}
			
			Double medidasPorta = 0.0;
			Double medidasJanela = 0.0;
			// Window positions 2, 7, 12 and so on for up to 100 rows; the door value is read one
			// position later.
			Integer[] valuesJanela = new Integer[100];
			j = 2;
			valuesJanela[0] = j;
			for (p = 1; p < 100;p++){
				j = j + 5;
				valuesJanela[p] = j;
			}
				
			//Descontando os valores de porta e janela
			for (p = 0;p<valuesDesc.length;p++){
				// Wall p pairs with grid row p, and the face is measured in metres with 0.01 m
				// added to each side, as in the budget handler.
				TijoloModel tijoloModelAux = listAdicionados.get(p);
				double base;
		    	double altura;
		    	
		    	base = (tijoloModelAux.getBase() / 100) + 0.01;
		    	altura = (tijoloModelAux.getAltura()/100) + 0.01;
				medidasPorta = CustomAdapter.medidasPortas.get(valuesJanela[p] + 1);
				medidasJanela = CustomAdapter.medidasJanelas.get(valuesJanela[p]);
				valuesMetr[p] = valuesMetr[p] - medidasPorta - medidasJanela;
				valuesQnt[p] = (int) ((1*valuesMetr[p])/(base*altura));}
			//Seta a Metragem e a Quantidade em cada item do listAdicionados
			 for(int k=0; k <listAdicionados.size(); k++)
	          {listAdicionados.get(k).setvaluesMetr(valuesMetr[k]);
	          // Rewritten on every press so earlier merge sums in the shared clones are
	          // overwritten before merging again.
	          listAdicionados.get(k).setvaluesQnt(valuesQnt[k]);}
			 
			 //Removendo items duplicados, somando-os.
			 List<TijoloModel> listCalculo = new ArrayList<TijoloModel>();
		        // The first wall of each name absorbs the area and count of all others with that
		        // name; only it is added to listCalculo.
		        for(p = 0; p<listAdicionados.size(); p++)
		        {	Boolean volta = false;
		             for(int saux=0; saux <listCalculo.size(); saux++)
		                 {	if (listAdicionados.get(p).getNome().equals(listCalculo.get(saux).getNome())){
		                		volta = true;}
		                 }
		                 if (volta == false)
		                 {
		                 for(s=0; s<listAdicionados.size(); s++)
		                            {
		                                if (listAdicionados.get(p).getNome().equals(listAdicionados.get(s).getNome()) && p!= s ){
		                                     //Caso sejam iguais, somar as metragens
		                                listAdicionados.get(p).setvaluesMetr(listAdicionados.get(p).getvaluesMetr() + listAdicionados.get(s).getvaluesMetr());
		                                listAdicionados.get(p).setvaluesQnt(listAdicionados.get(p).getvaluesQnt() + listAdicionados.get(s).getvaluesQnt());
		                                }
		                            }
		                 listCalculo.add(listAdicionados.get(p));}
		        }
		        if (((listAdicionados.size() == 1) && (listCalculo.size() == 0))){
		        	listCalculo.add(listAdicionados.get(0));
		        }

        Intent intent = new Intent(ActivityCalculo.this,ActivityResult.class);
        Bundle data = new Bundle();
        // The merged list goes under the key "listAdicionados"; the list and its TijoloModel
        // entries must be Serializable to travel in the bundle.
        data.putSerializable("listAdicionados", (Serializable)listCalculo);
        intent.putExtras(data);
        startActivity(intent);
    }
        else{
        	Toast.makeText(getBaseContext(), "Nenhuma area foi adicionada ao calculo.", Toast.LENGTH_SHORT).show();}
    }});
		
        /*Exclui item do gridview
         * Apagar por segurar o item	
         */
		grd1.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {
        
        // Only the close cell, the fifth column (positions 4, 9, 14, ...) by the adapter's own column
        // rule, starts a removal. All other long clicks are consumed without effect.
        if(novoAdaptador.RetornaImagemColuna(position).equals("botao_fechar")){
            // ExcluiLinha removes the row's wall and its five cells from every list, as a tap on
            // the close cell does.
            novoAdaptador.ExcluiLinha(position);
            novoAdaptador.notifyDataSetChanged();
            return true;
        }
        else{
            // Returning true for the other cells too marks every long click as handled.
            return true;   
        }
		}});
		
		btnAddParede.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {		
				// An empty area field gets the toast in the else branch; text that is present but
				// not a number is refused by the catch below.
				if (!txtComp.getText().toString().equals("")){
					double Medida;
					try {
						Medida = Double.parseDouble(txtComp.getText().toString());
					} catch (NumberFormatException e) {
						// Text that is not a number, such as ".", is refused like an empty area.
						Toast.makeText(getBaseContext(), "Necessário indicar a area conhecida", Toast.LENGTH_SHORT).show();
						txtComp.requestFocus();
						return;
					}

					// The current page's fragment supplies the list the selected type is read
					// from, at the page index taken next.
					FragmentOne fragment = (FragmentOne) viewpager.getAdapter().instantiateItem(viewpager, viewpager.getCurrentItem());
					//Captura posição da lista dos tipos que será o atual na tela
					listPosition = viewpager.getCurrentItem();
					String measurement = "M²";
	              
					TijoloModel tijolo =  new TijoloModel();
					
					//Faz o clone das propriedades do tijolo selecionado
					//para que o tipo da lista não seja alterado.
					try{
					// If cloning throws, the stack trace is printed and the blank TijoloModel
					// created above is added in its place.
					tijolo = (TijoloModel) fragment.listTijolo.get(listPosition).clone();
					} 
					catch (CloneNotSupportedException e)
					{
					e.printStackTrace();}
					
					//Formata a descrição do tijolo especificando as medidas
					//Seta no listView alem da medida da parede
					String Descri = (String.valueOf(tijolo.getLargura()) + "x" + String.valueOf(tijolo.getAltura()) 
							+ "x" + String.valueOf(tijolo.getBase()));
					// Strips a zero fraction from each measure. For example, "9.0x19.0x29.0"
					// becomes "9x19x29".
					Descri = prjCalcula.SemFracaoZero(Descri); 
                    
					// Appending at the end keeps listAdicionados in row order, which both
					// calculations rely on.
					listAdicionados.add(listAdicionados.size(),tijolo); 
					
					//Adiciona as cinco colunas da nova linha no grid
					
					CustomAdapter.listAdicionados = listAdicionados;
					// A row's five cells are the description, the area with its unit, two "0"
					// cells whose positions index the window and door lists, and an empty close
					// cell; the third wall takes positions 10 to 14.
					CustomAdapter.listGrid.add(Descri);
					CustomAdapter.listGrid.add(Double.toString(Medida)+" "+ measurement);
					CustomAdapter.listGrid.add("0");
					CustomAdapter.listGrid.add("0");
					CustomAdapter.listGrid.add("");
					// Each parallel list gets five zeros per row so any grid position indexes all
					// of them; a wall with no openings subtracts 0.0 in the calculations.
					CustomAdapter.medidasJanelas.add(0.0);
					CustomAdapter.medidasJanelas.add(0.0);
					CustomAdapter.medidasJanelas.add(0.0);
					CustomAdapter.medidasJanelas.add(0.0);
					CustomAdapter.medidasJanelas.add(0.0);
					CustomAdapter.qntJanelas.add(0);
					CustomAdapter.qntJanelas.add(0);
					CustomAdapter.qntJanelas.add(0);
					CustomAdapter.qntJanelas.add(0);
					CustomAdapter.qntJanelas.add(0);
					CustomAdapter.medidasPortas.add(0.0);
					CustomAdapter.medidasPortas.add(0.0);
					CustomAdapter.medidasPortas.add(0.0);
					CustomAdapter.medidasPortas.add(0.0);
					CustomAdapter.medidasPortas.add(0.0);
					CustomAdapter.qntPortas.add(0);
					CustomAdapter.qntPortas.add(0);
					CustomAdapter.qntPortas.add(0);
					CustomAdapter.qntPortas.add(0);
					CustomAdapter.qntPortas.add(0);
					// Makes the grid redraw with the new row.
					novoAdaptador.notifyDataSetChanged();  
				}
				else{
					// Focus returns to the area field so the user can type the missing value.
					Toast.makeText(getBaseContext(), "Necessário indicar a area conhecida", Toast.LENGTH_SHORT).show();
					txtComp.requestFocus();
		}
    }});
		
    return;}
     
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up navigation returns to the parent screen. The grid lists are cleared so this
                // screen starts without walls next time, since onCreate keeps them while listGrid
                // is non-empty.
                NavUtils.navigateUpFromSameTask(this);
                CustomAdapter.listGrid.clear();
    			CustomAdapter.medidasJanelas.clear();
    			CustomAdapter.medidasPortas.clear();
    			CustomAdapter.qntJanelas.clear();
    			CustomAdapter.qntPortas.clear();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
 
 
    @Override
    public void onBackPressed() {
        // Same clearing as for up navigation, so the walls do not reappear when the screen is
        // opened again.
        super.onBackPressed();
        CustomAdapter.listGrid.clear();
		CustomAdapter.medidasJanelas.clear();
		CustomAdapter.medidasPortas.clear();
		CustomAdapter.qntJanelas.clear();
		CustomAdapter.qntPortas.clear();
    }

    /**
     * Holds the views of a cell while the two calculation handlers read rows through the adapter.
     */
    public class Holder2
	{
    	ImageView img;
    	TextView tv; 
	}
    /**
     * Mortar volume for one type in litres. The brick faces are taken from the wall area to leave
     * the joint area, which is multiplied by the thickness L, gets 20% waste and is scaled by
     * 1000. For 12 m², 200 bricks of 0.29 by 0.19 m and L 0.09: (12 − 11.02) × 0.09 = 0.0882 m³,
     * 0.10584 with waste, 105.84.
     */
    public double CalcVolume(double p_Metros, double p_Tijolos, double B, double H, double L)
    {
		double v_V = (p_Metros - (B * H * p_Tijolos)) * L;
		v_V = AcrescentaDesperdicio(v_V);
		v_V = v_V * 1000;
		return v_V;
	}

    /**
     * Divides a volume by the fixed factor 0.8174603174603174; 100 gives about 122.33.
     */
    public double CalcConsumo (double p_Volume)
    {
		double v_C = p_Volume / 0.8174603174603174;
		return v_C;
	}

    /**
     * One part of the mix share, divided by config's cement unit value and then by 50; v_C 10 with
     * a unit value of 1 gives 0.2, which the budget query rounds up to 1.
     */
    public double CalcCimento (double p_Consumo)
    {
		double v_Cimento = p_Consumo * 1.0;
		v_Cimento = v_Cimento / config.getCimentoUnitario()/50;
		return v_Cimento;
		
		//Retorna em Sacos de 50kg
		}
    
    /**
     * Two parts of the mix share, divided by the lime unit value and then by 20; v_C 10 with a
     * unit value of 1 gives 1.0.
     */
    public double CalcCal  (double p_Consumo)
    {
		double v_Cal = p_Consumo * 2.0;
		v_Cal = v_Cal / config.getCalUnitario()/20;
		return v_Cal;
		
		//Retorna em Sacos de 20kg
	}
    
    /**
     * Eight parts of the mix share, divided by the sand unit value and then by 1000; v_C 10 with a
     * unit value of 1 gives 0.08, which the budget query rounds up to 1.
     */
    public double CalcAreia  (double p_Consumo)
    {
		double v_Areia = p_Consumo * 8.0;
		v_Areia = v_Areia / config.getAreiaUnitario()/1000;
		return v_Areia;
		
		//Retorna em m³
	}
    
    /**
     * Half a part of the mix share, not scaled by any config value; v_C 10 gives 5.0.
     */
    public double CalcAgua  (double p_Consumo)
    {
		double v_Agua = p_Consumo * 0.5;
		return v_Agua;
		
		//Retorna em Litros
	}
    
  /**
   * Adds a fixed 20% waste: 100 becomes 120.
   */
  public double AcrescentaDesperdicio (double p_Volume)
  {
	double v_TaxaDesperdicio = 20.0;
	double v_V = ((p_Volume * v_TaxaDesperdicio) / 100) + p_Volume;
	return v_V;
  }
    
    /**
     * Count times unit price: 198 bricks at 0.5 each give 99.
     */
    public double CalcGastoTijolo (double qtTijolos, double PrecoUnidade){
		double resultado =  qtTijolos * PrecoUnidade; 
		return resultado;
	}
}

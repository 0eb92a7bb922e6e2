/*
 * Collects areas, each paired with a tile type picked in a pager, and works out how many tiles
 * each area needs. Tile types load from DaoAzulejo into a ViewPager. Buttons create, edit or
 * delete user-made types together with their linked product rows through DaoProduto, then restart
 * the screen. Each added area appends one tile copy to listAdicionados and three cells (name,
 * area, close) to the adapter's static listGrid, so list entry i and grid row i describe the same
 * area. The calculate button reads the areas back from the grid, divides each by its tile size,
 * merges entries with the same tile name and opens ActivityResultAzulejo with the result.
 */
package com.dortabex.prjcalcula;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemLongClickListener;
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

public class ActivityCalculaAzulejo extends ActionBarActivity {

	int[] ImagesBlocos ;
	CustomAdapter novoAdaptador;
	/**
	 * Areas added on this screen, one tile copy each, kept in the same order as the grid's
	 * three-cell rows; the calculation pairs entry i with row i.
	 */
	List<AzulejoModel> listAdicionados;
	public Double comprimento;
	public Double altura;
	/**
	 * Pager page whose tile was last added to the grid; set from getCurrentItem each time an area
	 * is added.
	 */
	public int listPosition;
	/**
	 * Tile types read from the database in onCreate and handed to the pager adapter.
	 */
	List<AzulejoModel> listAzulejo;
	FragmentManager fm;
	String[] NameBlocos;
	GridView grd1;
	ViewPager viewpager;
	ImageButton swipEsquerda;
	ImageButton swipDireita;
	private LinearLayout linearLayout;
	EditText txtLargura;
	EditText txtAltura;
	EditText txtBase;
	EditText txtNomeAzulejo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_calcula_azulejo);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		// listGrid outlives a recreated screen, such as after a rotation, so the areas it shows
		// are taken back with it.
		listAdicionados = CustomAdapterAzulejo.listGrid.isEmpty() ? new ArrayList<AzulejoModel>() : CustomAdapterAzulejo.listAdicionados;
		fm = getSupportFragmentManager();

			/* Baseline*/
					String[] prgmNameList = { "teste", "teste", "0" , "0","teste", "teste", "0" , "0" } ;
					// The eight names and eight images are given to the grid adapter in matching
					// order.
					int[] prgmImages = { 0, 0, R.drawable.janela, R.drawable.porta_cinza,0, 0, R.drawable.janela, R.drawable.porta_cinza };
			/*Fim Baseline*/
		
			/*Carrega a lista de azulejos do banco*/
		            DaoAzulejo objDaoAzulejo = new DaoAzulejo(getBaseContext());
		            // Read once here. After any create, edit or delete the screen is restarted, so
		            // this list is reloaded rather than patched.
		            listAzulejo = objDaoAzulejo.listaAzulejos();
		            
			/*Fim da lista de azulejos*/
			/*componentes pagers*/
			viewpager = (ViewPager) findViewById(R.id.pagerAzu2);
		    PagerAdapterAzulejo padapter = new PagerAdapterAzulejo(fm, listAzulejo);
		    viewpager.setAdapter(padapter);
			swipEsquerda = (ImageButton) findViewById(R.id.swipEsquerdaAzu);
			swipDireita = (ImageButton) findViewById(R.id.swipDireitaAzu);
			// Overwritten with the current page each time an area is added.
			listPosition = 99;

		    // Pan mode keeps the focused field visible above the keyboard without resizing the
		    // layout.
		    getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN );

			/*campos no layout*/
			final GridView grd1 = (GridView) findViewById(R.id.grid_precosAzu);
			// Final locals so the anonymous listeners below can capture them.
			final EditText txtComp = (EditText) findViewById(R.id.txtAreaAzu);
			Button btnAddParede = (Button) findViewById(R.id.btTesteAzu);
			Button btnCalcular = (Button) findViewById(R.id.btCancelarAzu);

			/*Monta a GridView*/
			final CustomAdapterAzulejo novoAdaptador = new CustomAdapterAzulejo(this, prgmNameList, prgmImages);		
			/*Define método de layout*/
			final LayoutInflater inflater = (LayoutInflater) 
					getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			/*Monta listgrid*/
			grd1.setAdapter(novoAdaptador);				
			/*campos no layout*/
			Button btCriar = (Button) findViewById(R.id.btCriarAzu);  
			Button btEditarCriar = (Button) findViewById(R.id.btEditarAzu);
			Button btApagar = (Button) findViewById(R.id.btApagarAzu);
			
			
			//Apaga item do banco de dados
			btApagar.setOnClickListener(new OnClickListener(){
				public void onClick(View v) {
					
					// The tile is taken from the fragment's list at the same index as the current
					// page, so the code expects page n to show list entry n.
					FragmentOneAzulejo fragmentOne = (FragmentOneAzulejo) viewpager.getAdapter().instantiateItem(viewpager, viewpager.getCurrentItem());
                    AzulejoModel azulejo = fragmentOne.listAzulejo.get(viewpager.getCurrentItem());
					// PADRAO 1 marks a type made on this screen, since create and edit both store
					// 1; any other value is refused as a standard type.
					if(azulejo.getPADRAO() == 1){
							DaoAzulejo objDaoAzulejo = new DaoAzulejo(getBaseContext());
						
							if (objDaoAzulejo.excluiIndividualAzulejo(azulejo)){
								
								DaoProduto objDaoProduto = new DaoProduto(getBaseContext());
			        			// The product passed for deletion carries the tile's idProduto and
			        			// name, so the row linked to this tile goes with it.
			        			ProdutoModel produto = new ProdutoModel();
			        			
			        			//Remove o produto correspondente ao azulejo
			        			produto.setIdProduto(azulejo.getIdProduto());
			        			produto.setTipoProduto(azulejo.getNome());
			 					produto.setValorProduto(0.0);
			        			produto.setDetalheProduto("Peça");
			        			
			        			objDaoProduto.excluiIndividualProduto(produto);

								Toast.makeText(getBaseContext(), "Tipo excluído com sucesso!.",Toast.LENGTH_SHORT).show();
								// startActivity only queues the new screen, so its onCreate runs
								// after this handler returns and finds listGrid already cleared,
								// starting with no areas; finish then drops this screen.
								Intent refresh = new Intent(getApplicationContext(), ActivityCalculaAzulejo.class);
								startActivity(refresh);
								CustomAdapterAzulejo.listGrid.clear();
								novoAdaptador.notifyDataSetChanged();
								finish();
								
							}else{
								Toast.makeText(getBaseContext(), "Não foi possível excluir.",Toast.LENGTH_SHORT).show();
							}
					}else{			
						Toast.makeText(getBaseContext(), "Não é possível excluir um Tipo Padrão.",Toast.LENGTH_SHORT).show();
					}
				}
			});
			/*Fim Apaga item do banco de dados*/
			
			/*Cria novos itens no banco de dados*/
			btCriar.setOnClickListener(new OnClickListener(){
				public void onClick(View v) {
					
					// The same layout serves both the create and the edit dialog.
					View rowCriar = inflater.inflate(R.layout.activity_criar_azulejo, null);
					AlertDialog.Builder alertDialog = new AlertDialog.Builder(ActivityCalculaAzulejo.this);
					alertDialog.setView(rowCriar);
					
					final EditText txtBase = (EditText) rowCriar.findViewById(R.id.txtBaseAzu);
					final EditText txtAltura = (EditText) rowCriar.findViewById(R.id.txtAlturaAzu);
					final EditText txtNomeAzulejo = (EditText) rowCriar.findViewById(R.id.txtNomeAzulejo);

					// A change to either size rebuilds the name as heightxbase, so 30 and 20 give
					// "30x20"; while either field is blank the name is left as typed.
					txtAltura.addTextChangedListener(new TextWatcher() {
						@Override
						public void onTextChanged(CharSequence s, int start, int before, int count) {
						   if(txtAltura.getText().toString().trim().equals("") || txtBase.getText().toString().trim().equals("")){
						       //do nothing
						   }else{
							   txtNomeAzulejo.setText(txtAltura.getText().toString()+"x"+txtBase.getText().toString());
						   }
						}
						
						@Override
						public void beforeTextChanged(CharSequence s, int start, int count,
						       int after) {

						}

						@Override
						public void afterTextChanged(Editable s) {

						}
				    });

					txtBase.addTextChangedListener(new TextWatcher() {
						@Override
						public void onTextChanged(CharSequence s, int start, int before, int count) {
						   if(txtAltura.getText().toString().trim().equals("") || txtBase.getText().toString().trim().equals("")){
						       //do nothing
						   }else{
							   txtNomeAzulejo.setText(txtAltura.getText().toString()+"x"+txtBase.getText().toString());
						   }
						}
						
						@Override
						public void beforeTextChanged(CharSequence s, int start, int count,
						       int after) {

						}

						@Override
						public void afterTextChanged(Editable s) {

						}
				    });

					// Save sits on the negative button and Cancel on the positive one. A dialog
					// button closes the dialog even when the checks below fail, so a refused entry
					// has to be typed again.
					alertDialog.setNegativeButton("Salvar", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
							// Rejects an empty value or one ending in a dot, such as "30.", before
							// any database write; the base check runs only once the height has
							// passed.
							if(txtAltura.getText().length() <= 0 || txtAltura.getText().toString().substring(txtAltura.getText().length() - 1).equals(".")){
								Toast.makeText(getBaseContext(), "A Atura precisa ser especificada corretamente.",Toast.LENGTH_SHORT).show();
							}else if(txtBase.getText().length() <= 0 || txtBase.getText().toString().substring(txtBase.getText().length() - 1).equals(".")){
									Toast.makeText(getBaseContext(), "A Base precisa ser especificada corretamente.",Toast.LENGTH_SHORT).show();
								}else{
									
									/*Insere dados do produto*/
									DaoProduto objDaoProduto = new DaoProduto(getBaseContext());
				        			// The product row is inserted first so its id can be given to
				        			// the tile below.
				        			ProdutoModel produto = new ProdutoModel();
				        			
				        			// A zero fraction is dropped, so "30.0" becomes "30" and "30.05" stays.
				        			produto.setTipoProduto(prjCalcula.SemFracaoZero(txtNomeAzulejo.getText().toString()));
				 					produto.setValorProduto(0.0);
				        			produto.setDetalheProduto("Peça");
				        			produto.setCategoria(1);
				        			
				        			objDaoProduto.insertProduto(produto);

				        			/*Insere dados do Azulejo*/
				            		DaoAzulejo objDaoAzulejo = new DaoAzulejo(getBaseContext());
				            		AzulejoModel azulejo = new AzulejoModel();
				            		azulejo.setAltura(Double.parseDouble(prjCalcula.SemFracaoZero(txtAltura.getText().toString())));
				            		azulejo.setBase(Double.parseDouble(prjCalcula.SemFracaoZero(txtBase.getText().toString())));
				            		azulejo.setNome(prjCalcula.SemFracaoZero(txtNomeAzulejo.getText().toString()));
				            		azulejo.setImg(R.drawable.tijolo_editado);
				            		// The tile takes objDaoProduto.id as it stands after
				            		// insertProduto above, so the two inserts must stay in this
				            		// order.
				            		azulejo.setIdProduto((int)objDaoProduto.id);
				            		// Stored as 1, which lets the delete and edit buttons act on
				            		// this type later.
				            		azulejo.setPADRAO(1);
				            		objDaoAzulejo.insertAzulejo(azulejo);
				            		
				                	Toast.makeText(getBaseContext(),"Novo Azulejo/Porcelanato criado.",Toast.LENGTH_SHORT).show();

									Intent refresh = new Intent(getApplicationContext(), ActivityCalculaAzulejo.class);
									startActivity(refresh);
									CustomAdapterAzulejo.listGrid.clear();
									novoAdaptador.notifyDataSetChanged();
									finish();
									
								}
					}});
						
				// Cancel does nothing beyond closing the dialog.
				alertDialog.setPositiveButton("Cancelar", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
						}});
					
				AlertDialog dialog = alertDialog.create();
				dialog.show();
			}});
			/*Fim Cria novos itens no banco de dados*/
			
			/*Edita itens do banco de dados*/
			btEditarCriar.setOnClickListener(new OnClickListener(){
				public void onClick(View v) {
					
					FragmentOneAzulejo fragmentOne = (FragmentOneAzulejo) viewpager.getAdapter().instantiateItem(viewpager, viewpager.getCurrentItem());

		             AzulejoModel azulejo = fragmentOne.listAzulejo.get(viewpager.getCurrentItem());
					// Only PADRAO 0 is refused here, while delete refuses any value other than 1.
					if(azulejo.getPADRAO() == 0){
						
							Toast.makeText(getBaseContext(), "Não é possível editar um Tipo Padrão.",Toast.LENGTH_SHORT).show();
						
					}else{
						View rowCriar = inflater.inflate(R.layout.activity_criar_azulejo, null);
						AlertDialog.Builder alertDialog = new AlertDialog.Builder(ActivityCalculaAzulejo.this);
						alertDialog.setView(rowCriar);
						
						final EditText txtAltura = (EditText) rowCriar.findViewById(R.id.txtAlturaAzu);
						final EditText txtBase = (EditText) rowCriar.findViewById(R.id.txtBaseAzu);
						final EditText txtNomeAzulejo = (EditText) rowCriar.findViewById(R.id.txtNomeAzulejo);
						final TextView txtIdAzulejo = (TextView) rowCriar.findViewById(R.id.txtIdAzu);
						
						// The fields are filled before the watchers are added, so prefilling keeps
						// the stored name instead of rebuilding it.
						txtBase.setText(prjCalcula.SemFracaoZero(String.valueOf(azulejo.getBase())));
						txtAltura.setText(prjCalcula.SemFracaoZero(String.valueOf(azulejo.getAltura())));
						txtNomeAzulejo.setText(prjCalcula.SemFracaoZero(String.valueOf(azulejo.getNome())));
						// The id reaches the save handler through this view; any ".0" is stripped
						// here and again before Integer.parseInt reads it back.
						txtIdAzulejo.setText(String.valueOf(azulejo.getIdAzulejo()).replace(".0", ""));
						
						txtAltura.addTextChangedListener(new TextWatcher() {
							@Override
							public void onTextChanged(CharSequence s, int start, int before, int count) {
							   if(txtAltura.getText().toString().trim().equals("") || txtBase.getText().toString().trim().equals("")){
							       //do nothing
							   }else{
								   txtNomeAzulejo.setText(txtAltura.getText().toString()+"x"+txtBase.getText().toString());
							   }
							}
							
							@Override
							public void beforeTextChanged(CharSequence s, int start, int count,
							       int after) {

							}

							@Override
							public void afterTextChanged(Editable s) {

							}
					    });
						
						txtBase.addTextChangedListener(new TextWatcher() {
							@Override
							public void onTextChanged(CharSequence s, int start, int before, int count) {
							   if(txtAltura.getText().toString().trim().equals("") || txtBase.getText().toString().trim().equals("")){
							       //do nothing
							   }else{
								   txtNomeAzulejo.setText(txtAltura.getText().toString()+"x"+txtBase.getText().toString());
							   }
							}
							
							@Override
							public void beforeTextChanged(CharSequence s, int start, int count,
							       int after) {

							}

							@Override
							public void afterTextChanged(Editable s) {

							}
					    });
						
						txtAltura.addTextChangedListener(new TextWatcher() {
							@Override
							public void onTextChanged(CharSequence s, int start, int before, int count) {
							   if(txtAltura.getText().toString().trim().equals("") || txtBase.getText().toString().trim().equals("")){
							       //do nothing
							   }else{
								   txtNomeAzulejo.setText(txtAltura.getText().toString()+"x"+txtBase.getText().toString());
							   }
							}
							
							@Override
							public void beforeTextChanged(CharSequence s, int start, int count,
							       int after) {

							}

							@Override
							public void afterTextChanged(Editable s) {

							}
					    });
						
						alertDialog.setNegativeButton("Salvar", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
								if(txtAltura.getText().length() <= 0 || txtAltura.getText().toString().substring(txtAltura.getText().length() - 1).equals(".")){
									Toast.makeText(getBaseContext(), "A Atura precisa ser especificada corretamente.",Toast.LENGTH_SHORT).show();
								}else if(txtBase.getText().length() <= 0 || txtBase.getText().toString().substring(txtBase.getText().length() - 1).equals(".")){
										Toast.makeText(getBaseContext(), "A Base precisa ser especificada corretamente.",Toast.LENGTH_SHORT).show();
									}else{
									
                						// The tile is fetched again from the current page for its
                						// idProduto, so the edited row keeps its link to the same
                						// product.
                						FragmentOneAzulejo fragmentOne = (FragmentOneAzulejo) viewpager.getAdapter().instantiateItem(viewpager, viewpager.getCurrentItem());
	                                    AzulejoModel azulejo = fragmentOne.listAzulejo.get(viewpager.getCurrentItem());
	                                    
	                                    /*Altera dados do azulejo*/
	                                    DaoAzulejo objDaoAzulejo = new DaoAzulejo(getBaseContext());
	                            		AzulejoModel azulejoEditado = new AzulejoModel();
	                            		// The id comes from the hidden view, not from the fetched
	                            		// tile.
	                            		azulejoEditado.setIdAzulejo(Integer.parseInt(txtIdAzulejo.getText().toString().replace(".0", "")));
	                            		azulejoEditado.setAltura(Double.parseDouble(prjCalcula.SemFracaoZero(txtAltura.getText().toString())));
	                            		azulejoEditado.setBase(Double.parseDouble(prjCalcula.SemFracaoZero(txtBase.getText().toString())));
	                            		// The name is saved exactly as shown in the field; only
	                            		// height and base pass through SemFracaoZero here.
	                            		azulejoEditado.setNome(txtNomeAzulejo.getText().toString());
	                            		azulejoEditado.setImg(R.drawable.tijolo_editado);
	                            		azulejoEditado.setIdProduto(azulejo.getIdProduto());
	                            		azulejoEditado.setPADRAO(1);
	                            		objDaoAzulejo.alterarAzulejo(azulejoEditado);
	                            		
	                            		/*Altera dados na tabela produto*/
	                            		DaoProduto objDaoProduto = new DaoProduto(getBaseContext());
	                            		// The linked product is loaded whole and only its name is
	                            		// set before alterarProduto, so its other fields are sent
	                            		// back as loaded.
	                            		ProdutoModel produto = objDaoProduto.buscaIndividualProduto(azulejoEditado.getIdProduto());
	                            		produto.setTipoProduto(txtNomeAzulejo.getText().toString());
                            			objDaoProduto.alterarProduto(produto);
	                            		
	                                	Toast.makeText(getBaseContext(),"Azulejo/Porcelanato atualizado.",Toast.LENGTH_SHORT).show();

										Intent refresh = new Intent(getApplicationContext(), ActivityCalculaAzulejo.class);
										startActivity(refresh);
										CustomAdapterAzulejo.listGrid.clear();
										novoAdaptador.notifyDataSetChanged();
										finish();
										
									}
						}});
							
					alertDialog.setPositiveButton("Cancelar", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
							}});
						
					AlertDialog dialog = alertDialog.create();
					dialog.show();
					
					}
			}});
			/*Fim Edita itens do banco de dados*/

			/*Descricao: Parte que muda a lista de forma que agora o usuario possa escolher os valores dos pisos*/	
			/*Botao esquerdo*/		
			swipEsquerda.setOnClickListener(new OnClickListener() {
		        @Override
		        public void onClick(View v) {
		                // ViewPager clamps the index, so on the first page this press leaves the
		                // page unchanged.
		                viewpager.setCurrentItem(viewpager.getCurrentItem()-1, true);
		        }
		    });

		    /*Botao direito*/
		    swipDireita.setOnClickListener(new OnClickListener() {
		        @Override
		        public void onClick(View v) {
		             // Clamped the same way, so on the last page nothing moves.
		             viewpager.setCurrentItem(viewpager.getCurrentItem()+1, true);
		        }
		    });	
		    
		    /*Fim*/
			/*Fim Descricao: */
		    
			
			/*Botao Fazer Calculo*/
			btnCalcular.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {

					// Holder2 only carries the TextView of each cell while its text is read.
					Holder2 holder = new Holder2();
					// An empty grid means no area was added; the else branch reports it.
					if(grd1.getCount() != 0){
						
						// Each area fills three cells (name, area, close), so the row count is
						// count/3; for example, 9 cells give 3 rows.
						String[] valuesDesc = new String[grd1.getCount()/3];
						double[] valuesMetr = new double[grd1.getCount()/3];
						int[] valuesQnt = new int[grd1.getCount()/3];
						
						/*Monta vetor para selecao da proxima coluna*/
						Integer[] values = new Integer[grd1.getCount()/3];
						// values holds the area-cell index of each row: 1, 4, 7, and so on, with
						// the name cell one before it. With 6 cells values is {1, 4}, so names are
						// read at 0 and 3 and areas at 1 and 4.
						values[0] = 1;
						int count = 1;
						for (int i = 1; i < values.length; ++i) {
							count = count + 3;
							values[i] = count;
						}
						
						for (int i = 0; i < values.length; ++i) {
							
							// Cells are read back through the adapter's getView with no view to
							// reuse, not from the views on screen.
							View rowView = novoAdaptador.getView(values[i]-1, grd1, null);
							holder.tv = (TextView) rowView.findViewById(R.id.txtTijolo);
							valuesDesc[i] = holder.tv.getText().toString();
							
							rowView = novoAdaptador.getView(values[i], grd1, null);
							holder.tv = (TextView) rowView.findViewById(R.id.txtTijolo);
							// Area text such as "12.0 M²" becomes "12.0 " here, and
							// Double.parseDouble ignores the trailing space.
							valuesMetr[i] = Double.parseDouble(holder.tv.getText().toString().replace("M²",""));

						}
					for (int i = 0; i < valuesDesc.length; ++i) {

								 // listAdicionados entry i belongs to grid row i, because both are
								 // appended together when an area is added.
								 AzulejoModel AzulejoModelAux = listAdicionados.get(i);
								 // Both sides are divided by 100 and each grows by 0.01 before
								 // they are multiplied. A 30x20 tile gives 0.31 * 0.21 = 0.0651,
								 // so a 10 M² area needs 10 / 0.0651 = 153.6, which the int cast
								 // cuts to 153.
								 double result1 = (AzulejoModelAux.getBase()/100)+0.01;
								 double result2 = (AzulejoModelAux.getAltura()/100)+0.01;
								 double tamanhoAzulejo = (result1 * result2);
								 valuesQnt[i] = (int) (valuesMetr[i] / tamanhoAzulejo);
								 
					}
					
					/*Adiciona valorres na lista*/
					for (int i = 0; i < listAdicionados.size(); ++i) {

						// The values are written onto the entries before merging, so a second
						// press starts again from the grid numbers instead of adding to the
						// previous totals.
						listAdicionados.get(i).setvaluesMetr(valuesMetr[i]);
						listAdicionados.get(i).setvaluesQnt(valuesQnt[i]);
						
					}
					
					// listCalculo gets one entry per tile name. The first entry with a name takes
					// the sums of all later ones, and the sum is written into that entry, which is
					// also in listAdicionados. For example, names A, B, A with areas 10, 5 and 4
					// give A 14 and B 5, and the second A is skipped by the volta check.
					List<AzulejoModel> listCalculo = new ArrayList<AzulejoModel>();
					
						for(int p = 0; p < listAdicionados.size(); p++){
							Boolean volta = false;
															
								for(int aux = 0; aux < listCalculo.size(); aux++){
									if(listAdicionados.get(p).getNome().equals(listCalculo.get(aux).getNome())){
										volta = true;
									}
								}
								
								if (volta == false){
									for(int s = 0; s < listAdicionados.size(); s++){
										if(listAdicionados.get(p).getNome().equals(listAdicionados.get(s).getNome())){
											
											if(p != s){
												listAdicionados.get(p).setvaluesMetr(listAdicionados.get(p).getvaluesMetr() + listAdicionados.get(s).getvaluesMetr());
												listAdicionados.get(p).setvaluesQnt(listAdicionados.get(p).getvaluesQnt() + listAdicionados.get(s).getvaluesQnt());
											}

										}
									}
																		
									listCalculo.add(listAdicionados.get(p));
								}
					}
					
					if( listAdicionados.size() == 1 && listCalculo.size() == 0){
						listCalculo.add(listAdicionados.get(0));
					}

					Intent intent = new Intent(ActivityCalculaAzulejo.this,ActivityResultAzulejo.class);
					Bundle data = new Bundle();

					//coloca a lista de adicionados no bundle
					data.putSerializable("listAdicionados", (Serializable) listCalculo);
					intent.putExtras(data);
					startActivity(intent);

					}else{
						Toast.makeText(getBaseContext(), "Nenhuma area foi adicionada ao calculo.",Toast.LENGTH_SHORT).show();
					}
				}
			});
			/*Fim Fazer Calculo*/

			/*Modifica a forma como a lista atua no OnItemLongClickListener*/
			grd1.setOnItemLongClickListener(new OnItemLongClickListener(){
				public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {

					
					// Only the close cell, the last column of each three-cell row (positions 2, 5,
					// 8, ...) by the adapter's own column rule, starts a removal.
					if (novoAdaptador.RetornaImagemColuna(position).equals("botao_fechar")){
						// ExcluiLinha removes the row's area and its three cells, as a tap on the
						// close cell does.
						novoAdaptador.ExcluiLinha(position);
						novoAdaptador.notifyDataSetChanged();
					}
					
					// Returning true marks every long press as handled, whether or not it hit a
					// close cell.
					return true;
				}
			});

			/*Botao Adicionar paredes con o precos dos blocos*/
			btnAddParede.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					
					// This check catches only an empty field; other text that is not a number is
					// caught by the try below.
					if(!txtComp.getText().toString().equals("")){
						
							String myArea = txtComp.getText().toString();
							double Medida;
							try {
								Medida = Double.parseDouble(myArea);
							} catch (NumberFormatException e) {
								// Text that is not a number, such as ".", is refused like an empty area.
								Toast.makeText(getBaseContext(), "Necessário indicar a area conhecida", Toast.LENGTH_SHORT).show();
								txtComp.requestFocus();
								return;
							}

						FragmentOneAzulejo fragmentOne = (FragmentOneAzulejo) viewpager.getAdapter().instantiateItem(viewpager, viewpager.getCurrentItem());
						
						// The tile is taken from the fragment's list at the page index, as in
						// delete and edit.
						listPosition = viewpager.getCurrentItem();
						String Metrica = "M²";
						AzulejoModel azulejo = new AzulejoModel();
						try {
							// A clone is added so that totals written onto the entry later stay
							// off the object in the pager's list; if cloning fails, the blank
							// AzulejoModel made above is added instead.
							azulejo = (AzulejoModel)fragmentOne.listAzulejo.get(listPosition).clone();
						} catch (CloneNotSupportedException e1) {
							e1.printStackTrace();
						}
						
						String Descri = azulejo.getAltura() + "x" + azulejo.getBase();
						Descri.replace(".0", "");
						
						/*Coloca dados na lista*/
						listAdicionados.add(listAdicionados.size(), azulejo );
						// The adapter is given the same list object, so it sees later additions
						// too.
						novoAdaptador.listAdicionados = listAdicionados;
						/*Fim colocar itens*/
						
							novoAdaptador.listGrid.add(azulejo.getNome());
							novoAdaptador.listGrid.add( Double.toString(Medida) + " " + Metrica );
							novoAdaptador.listGrid.add("");									
							novoAdaptador.notifyDataSetChanged();

					}else{
						Toast.makeText(getBaseContext(), "Necessário indicar a area conhecida", Toast.LENGTH_SHORT).show();
						txtComp.requestFocus();
					}

					}
			});
			
			/*Fim Adicionar paredes com o precos dos blocos*/
	}
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
            	// The static listGrid on CustomAdapterAzulejo outlives this activity, so it is
            	// emptied when leaving by the up button.
            	NavUtils.navigateUpFromSameTask(this);
				CustomAdapterAzulejo.listGrid.clear();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
	
	@Override
	public void onBackPressed() {
	    super.onBackPressed();   
	    // The same static list is emptied when leaving with back.
	    CustomAdapterAzulejo.listGrid.clear();
	}
	
	/**
	 * Holds the cell TextView read during the calculation.
	 */
	public class Holder2 {
		TextView tv;
		ImageView img;
	}
}

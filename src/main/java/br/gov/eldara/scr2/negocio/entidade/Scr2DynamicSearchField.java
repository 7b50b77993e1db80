package br.gov.eldara.scr2.negocio.entidade;

import br.gov.eldara.lps.core.metamodel.EntityDescription;
import br.gov.eldara.lps.core.metamodel.Field;
import br.gov.eldara.lps.core.metamodel.MetainfoRepository;
import br.gov.eldara.lps.util.ClassUtils;
import br.gov.eldara.lps.view.WicketUtil;
import br.gov.eldara.lps.view.behavior.SearchFieldAutoComplete;
import br.gov.eldara.lps.view.builder.BuilderContext;
import br.gov.eldara.lps.view.model.LPSPropertyModel;
import br.gov.eldara.lps.view.page.IEntityPage;
import br.gov.eldara.lps.view.page.PageFactory;
import br.gov.eldara.lps.view.resources.LPSResourceReference;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.wicket.Component;
import org.apache.wicket.ResourceReference;
import org.apache.wicket.ajax.AjaxRequestTarget;
import org.apache.wicket.ajax.form.AjaxFormComponentUpdatingBehavior;
import org.apache.wicket.behavior.IBehavior;
import org.apache.wicket.behavior.SimpleAttributeModifier;
import org.apache.wicket.markup.html.form.ImageButton;
import org.apache.wicket.markup.html.form.TextField;
import org.apache.wicket.markup.html.panel.Fragment;
import org.apache.wicket.model.IModel;
import org.apache.wicket.model.Model;

/**
 * Componente especializado Scr2DynamicSearchField.<br/><br/>
 * 
 * Esta especialização adiciona uma componente ImageButton ao lado do componente TextField
 * e sobrescreve os seguintes comportamentos:<br/><br/>
 * 
 * 1. Comportamento de exibição da página para a seleção de entidades {@link SelectPage}.<br/>
 * Alguns campos além de exibir a listagem tradicional de registros devem prover ao usuário
 * detalhes adicionais ou de acordo com alguma regra previamente estabelecida no negócio.
 * Pode-se verificar o funcionamento da página através do clique no componente imagem ao lado
 * do campo correspondente. As linhas da tabel estarão previamente formatadas de acordo com a 
 * regra correspondente.
 * 
 * 2. Os campos que so utilizarn esse componente são sempre campos de entidades do modelo. Isso 
 * facilita a utilização da entidade correspondente para a exibição para o usuário para o valor
 * "id" e "detalhe" correspondentes.<br/><br/>
 *
 */
public class Scr2DynamicSearchField
		extends TextField<Object> {
	
	private static final long serialVersionUID = 1L;
	private static final String OFF = "off";
	private static final String AUTOCOMPLETE = "autocomplete";
	private static final String TITLE = "title";
	private static final String VERTICAL_ALIGN_MIDDLE = "vertical-align: middle;";
	private static final String STYLE = "style";
	private static final String READONLY = "readonly";
	private static final String INPUT_TEXT_ID = "searchTextId";
	private static final String BUTTON_ID = "searchButtonId";
	private static final String FRAGMENT_ID = "searchFragment";
	
	/**
	 * One static image reference is shared by every search field instance.
	 */
	private static final ResourceReference LUPA_RES_REF = new LPSResourceReference("images/lupa.gif");
	
	private Integer size;	
	private Integer maxLength;	
	private String errorKey;
	
	/**
	 * Cria o campo de pesquisa e o botão de seleção a partir do contexto do builder.
	 * @param ct Contexto do builder.
	 */
	public Scr2DynamicSearchField(BuilderContext ct) {
		// The text field always takes the fixed id INPUT_TEXT_ID. The builder's component id goes
		// to the wrapping fragment, so the container finds the fragment under that id.
		super(INPUT_TEXT_ID);
		
		String id = ct.getComponentId();
		// Diferente das molduras padrão do LPS, essas apenas são utilizáveis para 
		// envolver a componente.
		Fragment frag = WicketUtil.addFragment(id, ct.getContainer(), FRAGMENT_ID, this);
		Object entity = ct.getEntity();
		Field field = ct.getField();
		// Entidade descripitora do tipo de dados gerenciado pelo componente.
		EntityDescription typeDesc = MetainfoRepository.getDescription(field.getType());
		
		// No construtor devem ser adicionados os componentes na ordem em que eles 
		// serão exibidos na tela.
		// É criado primeiro o ImageButton devido a importância da utilização da 
		// mesma para o registro da ação correspondente. A ação deve ser 
		// disparada pela componente.
		ImageButton searchButton = addSearchButton(ct, field.getName(), field.getType(), typeDesc.isExternalEntity());
		// Botões utilizados nas componentes dinâmicas não devem ser processadas para não 
		// gerar problemas de validação do formulário.
		searchButton.setDefaultFormProcessing(false);
		
		// As componentes geradas devem estar obrigatoriamente englobadas por fragmentos ou
		// componentes que os herdem.
		frag.add(searchButton);
		
		// O relacionamento entre os conteiners gerados para as entidades e as componentes 
		// correspondentes é realizado através do método getInputName a partir do campo 
		// alvo. Neste caso, essas informações serão fornecidas pela componente pai. 
		setDefaultModel(new LPSPropertyModel(entity, ct.getFieldName()));
		// Reads the view length and max length and may add the autocomplete behaviors, which need
		// typeDesc.
		addProperties(field, typeDesc);
		
		addBehaviors(ct);
		
		// Empty input becomes null instead of "" before conversion to the field type, so clearing
		// the text clears the property.
		setConvertEmptyInputStringToNull(true);
		setType(field.getType());
		
		setErrorKey(field.getErrorKey());
		
		// Quando se utiliza um componente dentro de um painel ou tabela ocorre uma 
		// exceção na engine do Wicket. O Wicket gera o markup correspondente duas vezes
		// e só deve ser gerado uma. 
		setOutputMarkupPlaceholderTag(true);
		// getParent() is the fragment. It is non-null only because addFragment was given this
		// field above, so this line must stay after that call.
		getParent().setOutputMarkupPlaceholderTag(true);
		
		WicketUtil.addHtmlAttribute(this, STYLE, VERTICAL_ALIGN_MIDDLE);
		WicketUtil.addCssClassProperty(this, field);
		WicketUtil.setLabelAttributeFor(this, ct);
	}
	
	private void addBehaviors(BuilderContext ct) {
		// The empty onUpdate still matters. The behavior pushes the typed value into the model on
		// every change through Ajax, without a full form submit.
		add(new AjaxFormComponentUpdatingBehavior("onchange"){
			
			private static final long serialVersionUID = 1L;

			protected void onUpdate(AjaxRequestTarget target) {
			}
		});
		
		// Adiciona os comportamentos específicos do campo.
		Class<?>[] behaviors = ct.getField().getBehaviors();
		// ArrayUtils.getLength returns 0 for a null array, so a field without behaviors adds none.
		// Each class must implement IBehavior, or the cast fails.
		for (int i = 0; i < ArrayUtils.getLength(behaviors); i++) {
			add((IBehavior) ClassUtils.createNewInstance(behaviors[i]));
		}
	}
	
	private void addProperties(Field field, EntityDescription typeDesc) {
		setLabel(new Model(field.getTitle()));
		
		// Both values are only kept here and applied in onBeforeRender, so setSize and
		// setMaxLength take effect on the next render.
		size = field.getViewLength();
		maxLength = field.getMaxLength();
		
		setRequired(field.isRequired());
		
		if(StringUtils.isNotEmpty(field.getEditHint())){
			
			// É utilizado HTML title para o hint.
			WicketUtil.addHtmlAttribute(this, TITLE, field.getEditHint());
		}
		
		// Adicionado o SearchFieldAutoComplete, comportamento referente ao autoComplete 
		if(field.isEnableAutoComplete()){
			// The browser's own autocomplete is switched off so it does not cover the list shown
			// by SearchFieldAutoComplete.
			add(new SimpleAttributeModifier(AUTOCOMPLETE, OFF));
			
			add(new SearchFieldAutoComplete(typeDesc, 
							field.isAutoCompleteAdjustWidth(), 
								typeDesc.isExternalEntity(), 
									field.getAutoCompleteMaxListSize(), 
										field.getAutoCompleteMinInputSize(), 
											field.getAutoCompleteMaxHeightInPx(), field.getType()));
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	public String getInputName() {
		// Da mesma forma deve ser delegado ao componente pai.
		return getParent().getId();
	}
	
	/**
	 * Adiciona os atributos HTML "size" e "maxLength" quando maiores que zero.
	 */
	@Override
	public void onBeforeRender() {
		super.onBeforeRender();
		
		// The attribute is written only when the value is above zero. A 0 or negative value leaves
		// it out of the markup.
		WicketUtil.addHtmlAttributeIfGreaterThan(this, "size", size, 0);
		WicketUtil.addHtmlAttributeIfGreaterThan(this, "maxLength", maxLength, 0);
	}
	
    /**
     * Sets the size for the input field.
     * 
     * @param size
     *            The size
     */
    public void setSize(Integer size) {
        this.size = size;
    }
    
    /**
     * @return The {@link #maxLength}
     */
    public Integer getMaxLength() {
        return maxLength;
    }

    /**
     * Sets the maxLength for the input field.
     * 
     * @param maxLength
     *            The maxLength
     */
    public void setMaxLength(Integer maxLength) {
        this.maxLength = maxLength;
    }

	/** ImageButton específica para o tratamento das ações corretas para cada botão. */
	public final class SearchImageButton
			extends ImageButton {
		
		private static final long serialVersionUID = 1L;
		
		/** Informa se a entidade alvo é externa. */
		private final boolean buttonIsExternal;
		/** Página de contexto. */
		private final IEntityPage contextPage;
		/** Tipo de dados gerenciador pelo campo alvo. */
		private final Class<?> buttonPropertyType;
		/** Nome da propriedade representada pela componente. */
		private final String buttonPropertyName;
		
		/**
		 * Construtor padrão.
		 * @param id Identificador do componente.
		 * @param resourceReference Referencia ao resouce da imagem.
		 * @param buttonIsExternal Informa se a entidade é externa.
		 * @param contextPage Página de contexto.
		 * @param buttonPropertyType Tipo de dados gerenciador pelo campo alvo.
		 * @param buttonPropertyName Nome da propriedade representada pela componente.
		 */
		public SearchImageButton(String id, ResourceReference resourceReference,
				boolean buttonIsExternal, IEntityPage contextPage, Class<?> buttonPropertyType, 
				String buttonPropertyName) {
			
			super(id, resourceReference);
			this.buttonIsExternal = buttonIsExternal;
			this.contextPage = contextPage;
			this.buttonPropertyType = buttonPropertyType;
			this.buttonPropertyName = buttonPropertyName;
			
			WicketUtil.addHtmlAttribute(this, STYLE, VERTICAL_ALIGN_MIDDLE);
		}
		
		/**
		 * {@inheritDoc}
		 */
		@Override
		public void onSubmit() {
			super.onSubmit();
			// The button has default form processing off, so the form is neither validated nor
			// copied into the model before this navigation.
			Scr2DynamicSearchField.this.onSubmitImageButton(contextPage, buttonPropertyName, 
					buttonPropertyType, buttonIsExternal);
		}
		
		/**
		 * O valor do atributo "name" do HTML "input" segue o padrão 
		 * idPai:idComponente.
		 */
		public String getInputName() {
			// For example, parent "campo" and button "searchButtonId" give the name
			// "campo:searchButtonId".
			return getParent().getId() + ":" + getId();
		}
		
		/** @return Tipo de dados gerenciador pelo campo alvo. */
		@SuppressWarnings("unused")
		public Class<?> getButtonPropertyType() {
			return buttonPropertyType;
		}
	}
	
	/**
	 * Cria o botão de seleção de objetos associados ao campo alvo.
	 * @param ct Contexto do builder.
	 * @param propertyName Nome da propriedade representada pela componente.
	 * @param propertyType Tipo de dados gerenciador pelo campo alvo.
	 * @param isExternal Informa se a entidade é externa ou não.
	 * @return O botão de seleção.
	 */
	private ImageButton addSearchButton(BuilderContext ct, String propertyName, Class<?> propertyType, boolean isExternal) {
		
		// Called once from the constructor. The button captures the builder's page, which the
		// select page later returns to.
		return new SearchImageButton(BUTTON_ID, LUPA_RES_REF, isExternal, ct.getPage(), propertyType, propertyName);
	}
	
	/**
	 * Página relacionada.
	 * @param contextPage Página correspondente ao contexto atual.
	 * @param buttonPropertyName Nome da propriedade representada pela componente.
	 * @param buttonPropertyType Type gerenciado pelo campo alvo.
	 * @param buttonIsExternal Infora se o botão é associado a uma entidade externa.
	 */
	protected final void onSubmitImageButton(IEntityPage contextPage, String buttonPropertyName, Class<?> buttonPropertyType, boolean buttonIsExternal) {
		IEntityPage page;
		
		// Determina a página que será utilizada de acordo com a associação definida. 
		// Caso a entidade não seja externa uma página criada a medida será utilizada.
		if (buttonIsExternal) {		
			// External entities use the LPS select page. Other entities use Scr2SelectPage, whose
			// rows carry Scr2SelectImageButton.
			page = PageFactory.get().createExternalSelectPage(buttonPropertyType, buttonPropertyName);
		} else {
			page = new Scr2SelectPage(buttonPropertyType, buttonPropertyName);
		}
		
		// Must come before init(). init builds the table, and Scr2SelectImageButton reads the
		// previous page when it is constructed.
		page.setPreviousPage(contextPage);
		// Inicializa a página gerada anteriormente.
		page.init();
		// Com base na página inicializada o LPS determina qual a página correta que deve
		// ser utilizada.
		setResponsePage(page.getPage());
	}
	
	/**
	 * Define a chave para a pesquisa de uma mensagem para esse componente.
	 * @param errorKey Chave para a pesquisa de uma mensagem.
	 */
	public final void setErrorKey(String errorKey) {
		// Final, so the call from the constructor cannot reach a subclass override.
		this.errorKey = errorKey;
	}
	
	/**
	 * @return the errorKey
	 */
	public String getErrorKey() {
		return errorKey;
	}
	
	/**
	 * Não realiza nenhuma ação.
	 */
	@Deprecated
	public final void setChanged(boolean changed) {
		// Labels de componentes DynamicSearchField não devem ser alteraveis dinamicamente.
	}
}
